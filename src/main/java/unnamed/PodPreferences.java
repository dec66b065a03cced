package unnamed;

public final class PodPreferences extends PermissionChecker {
}
