package unnamed;

public final class ServicePreferences extends PermissionChecker {
}
