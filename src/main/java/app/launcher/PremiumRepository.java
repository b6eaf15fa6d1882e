package app.launcher;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the premium status and tells its listeners of changes. It starts inactive; the pro state
 * (ProManagerImpl.isPro) turns it on.
 */
public class PremiumRepository implements PremiumSource {
    public final CopyOnWriteArrayList<PremiumListener> listeners = new CopyOnWriteArrayList<>();
    private PremiumStatus status = new PremiumStatus(false);

    public final PremiumStatus getStatus() {
        return status;
    }

    public final void setStatus(PremiumStatus status) {
        if (status.active == this.status.active) {
            return;
        }
        this.status = status;
        for (PremiumListener listener : listeners) {
            listener.onPremiumChanged(status);
        }
    }
}
