package app.launcher;

import java.util.ArrayList;
import java.util.List;

/**
 * The home screen's group changes: observers (the home fragment) are told of each changed group,
 * with its old and new apps and the added and removed ones.
 */
public final class SectionCallbacksImpl implements SectionCallbacks {
    public final Observers observers = new Observers();

    public static final class Observers {
        public final ArrayList<WidgetListener> list = new ArrayList<>();

        public void addObserver(WidgetListener observer) {
            list.add(observer);
        }

        public void removeObserver(WidgetListener observer) {
            list.remove(observer);
        }

        /** Tells every observer, in the order they were added, that group changed. */
        public void notifySectionUpdated(AppGroup group, List oldItems, List newItems, List added, List removed, boolean replaced) {
            for (WidgetListener observer : new ArrayList<>(list)) {
                observer.onSectionUpdated(group, oldItems, newItems, added, removed, replaced);
            }
        }
    }
}
