package b;

import app.launcher.PreferenceItem;

/**
 * Told when a preference row is clicked; true when the click was handled.
 */
public interface ClickTarget {
    boolean onPreferenceItemClick(PreferenceItem item);
}
