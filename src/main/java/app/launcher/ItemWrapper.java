package app.launcher;

/** An entry of a fragment transaction that names the fragment it acts on, if any. */
public final class ItemWrapper {
    public BaseFragment fragment;

    public ItemWrapper(BaseFragment fragment) {
        this.fragment = fragment;
    }
}
