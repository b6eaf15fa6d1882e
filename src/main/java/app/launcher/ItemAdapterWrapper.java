package app.launcher;

import android.view.View;

/**
 * The list of an item's options: a click on a row (LauncherAction 4, with the row's marker; 5,
 * with the value chosen) goes to its owner.
 */
public final class ItemAdapterWrapper {
    public final Owner owner;
    /** The rows the list shows. */
    public final AdapterState homeState = new AdapterState();

    public ItemAdapterWrapper(Owner owner) {
        this.owner = owner;
    }

    /** What handles the clicks of the options list. */
    public interface Owner {
        void onOptionClicked(OptionRow row, Object value, View view);
    }
}
