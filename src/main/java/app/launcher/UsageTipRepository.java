package app.launcher;

/**
 * Usage data for the usage tips: available once the user granted usage access.
 */
public final class UsageTipRepository {
    public static final CompanionHolder Companion = new CompanionHolder();
    public final PermissionChecker permissions;

    public UsageTipRepository(PermissionChecker permissions) {
        this.permissions = permissions;
    }

    public final boolean isAvailable() {
        return permissions.hasUsageAccess();
    }

    public static final class CompanionHolder {
    }
}
