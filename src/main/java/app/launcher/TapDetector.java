package app.launcher;

import android.content.Context;
import android.view.ViewConfiguration;

import kotlinx.coroutines.CoroutineScope;

/**
 * Remembers the last tap on the fast scrollbar so a second one close in time and place counts
 * as a double tap, which is the lock gesture: its tap action locks the screen.
 */
public final class TapDetector extends LockScreenGestureHandler {
    public final float touchSlop;
    public final Object host;
    public final ModeSource modeProvider;
    public final CoroutineScope tapAction;
    public long lastTapTime;
    public float lastTapX;
    public float lastTapY;

    /** Tells which sections the list shows. */
    public interface ModeSource {
        SectionMode getMode();
    }

    public TapDetector(Context context, Object host, ModeSource modeProvider, CoroutineScope tapAction) {
        super(new DefaultScreenLocker(context));
        this.touchSlop = ViewConfiguration.get(context).getScaledDoubleTapSlop();
        this.host = host;
        this.modeProvider = modeProvider;
        this.tapAction = tapAction;
    }
}
