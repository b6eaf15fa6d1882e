package b;

import android.app.Activity;

import app.launcher.HintManager;
import app.launcher.NavigationHost;

/**
 * The home screen's result and navigation host, which also holds the hint manager, so a page can
 * mark a hint as seen once the user has done what it suggests.
 */
public abstract class AppResourceProvider extends NavigationHost {
    public final HintManager hintManager;

    public AppResourceProvider(Activity activity, Navigator navigator, HintManager hintManager) {
        super(activity, navigator);
        this.hintManager = hintManager;
    }
}
