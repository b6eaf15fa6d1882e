package app.launcher;

import android.app.Activity;

/** A result host that also moves its screen to a destination: a screen or a tutorial step. */
public abstract class NavigationHost extends ResourceProvider {
    public final Navigator navigator;

    public NavigationHost(Activity activity, Navigator navigator) {
        super(activity);
        this.navigator = navigator;
    }

    public interface Navigator {
        void navigate(Object destination);
    }
}
