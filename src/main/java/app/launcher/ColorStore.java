package app.launcher;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * Keeps the icons in step with the icon pack: after a pack or shape change it asks for the icons
 * to be redrawn in the given mode; the icon views collect refreshes.
 */
public final class ColorStore {
    public final ColorSource source;
    /** The refreshes asked for; only the latest waits when nobody collects. */
    public final MutableSharedFlow<RefreshMode> refreshes = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);

    public ColorStore(ColorSource source) {
        this.source = source;
    }

    public final void process(RefreshMode mode) {
        refreshes.tryEmit(mode);
    }

    /** Redraws the icons with the pack that is set, restoring them as after a pack change. */
    public final void reload() {
        process(RefreshMode.IA_AUTO_RESTORE);
    }
}
