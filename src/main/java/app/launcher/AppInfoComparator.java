package app.launcher;

import java.util.Comparator;

/** An order of apps. */
public interface AppInfoComparator extends Comparator<AppInfo> {
}
