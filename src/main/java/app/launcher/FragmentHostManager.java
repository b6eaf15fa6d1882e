package app.launcher;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/** Runs fragment batches through the activity's fragment manager. */
public final class FragmentHostManager {
    public final FragmentManager fragmentManager;

    public FragmentHostManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /** Commits batch; with allowStateLoss it may run after the state was saved. */
    public void enqueueAction(FragmentBatch batch, boolean allowStateLoss) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (FragmentBatch.Op op : batch.ops) {
            if (op.op == 1) {
                transaction.add(op.containerId, op.fragment, op.tag);
            }
        }
        if (allowStateLoss || batch.commitAllowingStateLoss) {
            transaction.commitAllowingStateLoss();
        } else {
            transaction.commit();
        }
    }
}
