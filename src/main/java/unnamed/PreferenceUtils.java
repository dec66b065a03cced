package unnamed;

public final class PreferenceUtils extends PermissionChecker {
}
