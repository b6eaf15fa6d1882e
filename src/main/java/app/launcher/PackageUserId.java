package app.launcher;

/** A package of one user, the user given by its serial number (the Shortcut table's user column). */
public final class PackageUserId {
    public final String packageName;
    public final long user;

    public PackageUserId(String packageName, long user) {
        this.packageName = packageName;
        this.user = user;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof PackageUserId && ((PackageUserId) obj).user == user
                && packageName.equals(((PackageUserId) obj).packageName);
    }

    @Override
    public int hashCode() {
        return packageName.hashCode() * 31 + Long.hashCode(user);
    }

    @Override
    public String toString() {
        return "Pu(p=***, u=" + user + ")";
    }
}
