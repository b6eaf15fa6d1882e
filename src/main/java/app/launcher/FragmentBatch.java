package app.launcher;

import androidx.fragment.app.Fragment;
import java.util.ArrayList;
import java.util.List;

/** Fragment changes collected to run together through their manager. */
public final class FragmentBatch {
    /** One change: op 1 adds the fragment to the container. */
    public static final class Op {
        public final int containerId;
        public final Fragment fragment;
        public final String tag;
        public final int op;

        Op(int containerId, Fragment fragment, String tag, int op) {
            this.containerId = containerId;
            this.fragment = fragment;
            this.tag = tag;
            this.op = op;
        }
    }

    public final FragmentHostManager manager;
    public final List<Op> ops = new ArrayList<>();
    /** Set once the batch is added to the back stack; such a batch is not committed directly. */
    public boolean cancelable;
    public boolean commitAllowingStateLoss;

    public FragmentBatch(FragmentHostManager manager) {
        this.manager = manager;
    }

    public void add(int containerId, Fragment fragment, String tag, int op) {
        ops.add(new Op(containerId, fragment, tag, op));
    }
}
