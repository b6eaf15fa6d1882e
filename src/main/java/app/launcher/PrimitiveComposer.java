/*
 * Adds haptic primitives to a vibration composition only when their id is in the allowed set. It
 * clears valid once a primitive can neither be added nor replaced.
 */
package app.launcher;

import android.os.VibrationEffect;

import java.util.Set;

public final class PrimitiveComposer {
    public final VibrationEffect.Composition composition;
    public final Set allowedTypes;
    public boolean valid;

    public PrimitiveComposer(VibrationEffect.Composition composition, Set set) {
        this.composition = composition;
        this.allowedTypes = set;
        this.valid = true;
    }

    public final void addPrimitiveIfAllowed(float scale, int primitiveId, int delayMs) {
        if (!this.allowedTypes.contains(primitiveId)) {
            // Primitive 2 falls back to 1 only when 1 is allowed; otherwise it counts as a failure
            // and nothing is added.
            if (primitiveId == 2 && this.allowedTypes.contains(1)) {
                // Primitive 2 is unsupported here; use primitive 1 instead.
                this.composition.addPrimitive(1, scale, delayMs);
                return;
            }
            this.valid = false;
            return;
        }
        this.composition.addPrimitive(primitiveId, scale, delayMs);
    }
}
