package app.launcher;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/** The app's live activities, held weakly so that a finished activity can be collected. */
public final class WeakActivityList extends ArrayList<WeakReference<BaseActivity>> {
    public WeakActivityList(int initialCapacity) {
        super(initialCapacity);
    }
}
