/*
 * A node that a CancellableJob holds either as its whole state or inside the job's linked list of
 * nodes; subclasses decide what to do on cancellation and whether to run while the job is
 * cancelling. notifyCompletion detaches the node. If the job's state is this node, it swaps that
 * state for EMPTY_ACTIVE. If the state is a list holder, it replaces this node's next link with
 * the successor's removed marker.
 */
package app.launcher;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.DebugStringsKt;

public abstract class CancellableJobNode extends LinkedNode implements ReleasableHandle, NodeHolder {
    public CancellableJob job;

    @Override
    public final Handle getHandle() {
        return null;
    }

    public abstract void onCancelled(Throwable th);

    // Detaches this node: resets the job's state if this node is that state,
    // otherwise unlinks it from the job's node list.
    @Override
    public final void notifyCompletion() {
        CancellableJob cancellableJob = this.job;
        if (cancellableJob == null) {
            cancellableJob = null;
        }
        // Runs again only after a compare-and-set on the state fails and the state has changed; a
        // state that is a different node breaks out with nothing changed.
        while (true) {
            AtomicReferenceFieldUpdater stateUpdater = CancellableJob.STATE;
            Object state = stateUpdater.get(cancellableJob);
            // When the state is not a node, there is a list to edit only if the state is a
            // NodeHolder with a non-null handle; any other state returns at once.
            if (!(state instanceof CancellableJobNode)) {
                if (state instanceof NodeHolder && ((NodeHolder) state).getHandle() != null) {
                    while (true) {
                        AtomicReferenceFieldUpdater nextUpdater = LinkedNode.NEXT;
                        Object next = nextUpdater.get(this);
                        // A removed marker as next means the node is already detached, and a next
                        // that points back to this node also ends the work.
                        if (next instanceof RemovedNode) {
                            return;
                        }
                        if (next == this) {
                            return;
                        }
                        LinkedNode nextNode = (LinkedNode) next;
                        AtomicReferenceFieldUpdater removedUpdater = LinkedNode.REMOVED_REF;
                        // Each successor caches a single RemovedNode wrapper, built on first use
                        // and reused afterwards.
                        RemovedNode removed = (RemovedNode) removedUpdater.get(nextNode);
                        if (removed == null) {
                            removed = new RemovedNode(nextNode);
                            removedUpdater.set(nextNode, removed);
                        }
                        do {
                            // Swapping next for the marker drops this node from the list, and
                            // correctPrevious then repairs the successor's back link; if next
                            // changed in the meantime, the outer loop reads it again.
                            if (nextUpdater.compareAndSet(this, next, removed)) {
                                nextNode.correctPrevious();
                                return;
                            }
                        } while (nextUpdater.get(this) == next);
                    }
                }
                return;
            }
            if (state != this) {
                break;
            }
            EmptyState emptyState = JobStates.EMPTY_ACTIVE;
            do {
                // Resets the state only while it is still this exact node; the loop retries only
                // while the state still equals the value read.
                if (stateUpdater.compareAndSet(cancellableJob, state, emptyState)) {
                    return;
                }
            } while (stateUpdater.get(cancellableJob) == state);
        }
    }

    public abstract boolean runsOnCancelling();

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final String toString() {
        return getClass().getSimpleName() + '@' + DebugStringsKt.getHexAddress(this) + "[job@" + DebugStringsKt.getHexAddress(this.job) + ']';
    }
}
