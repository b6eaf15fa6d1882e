package app.launcher;

import android.content.ComponentName;
import android.os.UserHandle;

/**
 * Identifies an activity in one user profile: its package, its class and the user; two keys
 * with the same three are equal.
 */
public final class ActivityKey {
    public final String packageName;
    public final String className;
    public final UserHandle user;

    public ActivityKey(String packageName, String className, UserHandle user) {
        this.packageName = packageName;
        this.className = className;
        this.user = user;
    }

    public ActivityKey(ComponentName component, UserHandle user) {
        this(component.getPackageName(), component.getClassName(), user);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ActivityKey)) return false;
        ActivityKey key = (ActivityKey) other;
        return packageName.equals(key.packageName) && className.equals(key.className) && user.equals(key.user);
    }

    @Override
    public int hashCode() {
        return (packageName.hashCode() * 31 + className.hashCode()) * 31 + user.hashCode();
    }

    @Override
    public String toString() {
        return "ActivityKey(" + packageName + "/" + className + ", " + user + ")";
    }
}
