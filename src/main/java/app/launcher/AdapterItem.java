package app.launcher;

/**
 * A row of a list adapter: the layout it inflates, and how the list's differ tells rows apart
 * and orders them.
 */
public interface AdapterItem extends Comparable {
    int getLayoutId();

    boolean areItemsTheSame(Object other);

    boolean areContentsTheSame(Object other);
}
