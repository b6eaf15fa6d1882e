package b;

import android.content.ComponentName;

/** Compares an activity with the flattened component name that a search result carries. */
public final class ComponentMatcher {
    private ComponentMatcher() {
    }

    /** True when the flattened name ("package/class", short form allowed) names the same activity. */
    public static boolean matches(ComponentName component, String flattened) {
        if (component == null || flattened == null) {
            return false;
        }
        return component.equals(ComponentName.unflattenFromString(flattened));
    }
}
