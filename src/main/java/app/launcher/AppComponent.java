package app.launcher;

import android.content.ComponentName;
import android.os.UserHandle;

/**
 * An app's launcher activity in one user profile.
 */
public final class AppComponent {
    public final ComponentName component;
    public final UserHandle userHandle;

    public AppComponent(ComponentName component, UserHandle userHandle) {
        this.component = component;
        this.userHandle = userHandle;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AppComponent)) return false;
        AppComponent app = (AppComponent) other;
        return component.equals(app.component) && userHandle.equals(app.userHandle);
    }

    @Override
    public int hashCode() {
        return component.hashCode() * 31 + userHandle.hashCode();
    }

    @Override
    public String toString() {
        return "AppComponent(component=" + component + ", userHandle=" + userHandle + ")";
    }
}
