package app.launcher;

import java.util.List;

/**
 * A page of the home screen's node tree: the key codes it answers to, and the events that its
 * host passes down, which a node overrides as it needs.
 */
public abstract class BaseNode extends SessionController {
    public final int[] ids;
    public final boolean flag;

    public BaseNode(int[] ids, boolean flag) {
        this.ids = ids;
        this.flag = flag;
    }

    public void onNodeChange(NodeChange change) {
    }

    public void onHomeChanged() {
    }

    public void onPrepare() {
    }

    public void onDetached() {
    }

    public void onActiveChanged(boolean active) {
    }

    public void onGroupChanged(AppGroup group, List list, List list2, List list3, List list4, boolean z) {
    }
}
