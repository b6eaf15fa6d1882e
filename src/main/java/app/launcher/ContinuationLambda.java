package app.launcher;

/** A one-argument callback: picks a value out of an item, or acts on a selected item. */
public interface ContinuationLambda {
    Object invoke(Object obj);

    /** A selection hands the selected item to invoke. */
    default void onItemSelected(Object item) {
        invoke(item);
    }
}
