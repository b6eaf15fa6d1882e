package app.launcher;

import java.util.ArrayList;

/** Gathers the changes of one save, sorted by kind, for the saver that persists them. */
public final class ChangeCollector {
    public final Object saver;
    public final ArrayList created = new ArrayList();
    public final ArrayList updated = new ArrayList();
    public final ArrayList deleted = new ArrayList();
    public final ArrayList moved = new ArrayList();
    public final ArrayList metadata = new ArrayList();

    public ChangeCollector(Object saver) {
        this.saver = saver;
    }

    /** An IdChange goes to the list of its kind; anything else is metadata. */
    public final void add(Object change) {
        if (!(change instanceof IdChange)) {
            metadata.add(change);
            return;
        }
        int kind = ((IdChange) change).kind;
        (kind == 0 ? created : kind == 1 ? updated : kind == 2 ? deleted : moved).add(change);
    }
}
