package app.launcher;

import java.time.LocalDateTime;
import java.util.ArrayList;

/**
 * Turns demo mode on and off. While it is on the clock stands still at the moment it was turned
 * on, so the cards show a steady time.
 */
public class DemoModeController implements DemoMode {
    public boolean enabled;
    public LocalDateTime frozenAt;
    public final ArrayList<DemoModeListener> listeners = new ArrayList<>();

    public final void setEnabled(boolean enabled) {
        if (enabled == this.enabled) {
            return;
        }
        this.enabled = enabled;
        this.frozenAt = enabled ? LocalDateTime.now() : null;
        for (int i = listeners.size() - 1; i >= 0; i--) {
            listeners.get(i).onChanged();
        }
    }

    public final LocalDateTime fakeNow() {
        return frozenAt != null ? frozenAt : LocalDateTime.now();
    }
}
