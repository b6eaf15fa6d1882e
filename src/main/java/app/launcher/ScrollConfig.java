package app.launcher;

import kotlinx.coroutines.CoroutineScope;

/**
 * What the fast scrollbar's double tap needs: the gesture host, the list's section mode and the
 * scope its tap action runs in.
 */
public final class ScrollConfig {
    public final GestureHost host;
    public final TapDetector.ModeSource modeProvider;
    public final CoroutineScope tapAction;

    public ScrollConfig(GestureHost host, TapDetector.ModeSource modeProvider, CoroutineScope tapAction) {
        this.host = host;
        this.modeProvider = modeProvider;
        this.tapAction = tapAction;
    }
}
