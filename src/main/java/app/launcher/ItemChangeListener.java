package app.launcher;

import java.util.Set;

/** Told which items were added, updated and removed. */
public interface ItemChangeListener {
    void onItemInfoChanged(Set added, Set updated, Set removed);
}
