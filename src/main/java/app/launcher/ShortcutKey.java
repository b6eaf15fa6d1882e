package app.launcher;

import java.util.Objects;

/** What matches a shortcut to an installed activity: the user's serial, the package and the class. */
public final class ShortcutKey {
    public final long userSerial;
    public final String packageName;
    public final String className;

    public ShortcutKey(long userSerial, String packageName, String className) {
        this.userSerial = userSerial;
        this.packageName = packageName;
        this.className = className;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShortcutKey)) {
            return false;
        }
        ShortcutKey key = (ShortcutKey) other;
        return userSerial == key.userSerial && Objects.equals(packageName, key.packageName)
                && Objects.equals(className, key.className);
    }

    @Override
    public int hashCode() {
        return Objects.hash(userSerial, packageName, className);
    }

    @Override
    public String toString() {
        return "ShortcutKey(userSerial=" + userSerial + ", packageName=" + packageName + ", className=" + className + ")";
    }
}
