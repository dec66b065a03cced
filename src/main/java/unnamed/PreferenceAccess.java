package unnamed;

public final class PreferenceAccess extends PermissionChecker {
}
