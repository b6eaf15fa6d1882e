package app.launcher;

/** Told which option of a choice the user picked. */
public interface SelectionListener {
    void onSelected(SelectableOption option);
}
