package app.launcher;

import java.util.ArrayList;
import java.util.List;

/** AppList's companion: the apps among a home screen's items. */
public final class AppListCompanion {
    /** The apps among the home fragment's items, in their order; none when there is no home fragment. */
    public static Iterable getAppsFor(HomeFragment homeFragment) {
        List<AppInfo> apps = new ArrayList<>();
        if (homeFragment != null) {
            for (Object item : homeFragment.getItems()) {
                if (item instanceof AppInfo) {
                    apps.add((AppInfo) item);
                }
            }
        }
        return apps;
    }
}
