package app.launcher;

import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

import kotlin.jvm.functions.Function1;

/**
 * A haptic effect made of vibration primitives (compose fills a PrimitiveComposer). Played on a
 * view: on API 30+ the composed effect when the vibrator can play it, else the view's plain
 * feedback of kind fallback.
 */
public final class PrimitiveHaptic {
    public final int fallback;
    public final Function1 compose;

    public PrimitiveHaptic(int fallback, Function1 compose) {
        this.fallback = fallback;
        this.compose = compose;
    }

    public void rerender(View view) {
        if (!ViewRenderer.allowed(view)) return;
        if (Build.VERSION.SDK_INT >= 30) {
            Vibrator vibrator = view.getContext().getSystemService(Vibrator.class);
            if (vibrator != null && vibrator.hasVibrator()) {
                Set<Integer> supported = new HashSet<>();
                // Primitive ids 1 (click) to 8 (low tick).
                for (int id = 1; id <= 8; id++) {
                    if (vibrator.arePrimitivesSupported(id)[0]) supported.add(id);
                }
                VibrationEffect.Composition composition = VibrationEffect.startComposition();
                PrimitiveComposer composer = new PrimitiveComposer(composition, supported);
                compose.invoke(composer);
                if (composer.valid) {
                    try {
                        vibrator.vibrate(composition.compose());
                        return;
                    } catch (RuntimeException e) {
                        // An empty composition, or no permission to vibrate: the plain feedback.
                    }
                }
            }
        }
        view.performHapticFeedback(fallback);
    }
}
