package app.launcher;

import kotlin.jvm.functions.Function1;

/**
 * The rename sheet's controller (ActionDispatcher2 5): the item (a BaseItem) whose label the sheet
 * edits, and who is told of a new label (onRenamed gets the item once its label is set).
 */
public final class RenameController {
    public final Object item;
    public final Function1 onRenamed;
    /** Whether the sheet is still open: a rename or a cancel closes it, and only the first counts. */
    public boolean open = true;

    public RenameController(Object item, Function1 onRenamed) {
        this.item = item;
        this.onRenamed = onRenamed;
    }

    /** Whether label may become the item's label: not blank, and not the label it has. */
    public final boolean accepts(CharSequence label) {
        if (label == null) {
            return false;
        }
        String trimmed = label.toString().trim();
        return !trimmed.isEmpty() && !trimmed.equals(((BaseItem) item).label);
    }

    /** Gives the item the label (trimmed), if it accepts it, and tells onRenamed. */
    public final void rename(CharSequence label) {
        if (!open || !accepts(label)) {
            return;
        }
        open = false;
        ((BaseItem) item).label = label.toString().trim();
        if (onRenamed != null) {
            onRenamed.invoke(item);
        }
    }

    /** The sheet was closed without a new label: the item keeps its label. */
    public final void cancel() {
        open = false;
    }
}
