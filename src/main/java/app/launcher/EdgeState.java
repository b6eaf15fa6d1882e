package app.launcher;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.FloatPropertyCompat;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;

/**
 * A spring on one float property of an object, which settles the value on an edge. running and
 * locked hold while the spring moves (a fling waits for it); velocity starts the next run.
 */
public final class EdgeState {
    public final SpringAnimation animation;
    public final SpringForce spring = new SpringForce();
    public boolean running;
    public boolean locked;
    public float velocity;

    private final Object target;
    private final FloatPropertyCompat property;

    public EdgeState(Object target, FloatPropertyCompat property) {
        this.target = target;
        this.property = property;
        this.animation = new SpringAnimation(target, property);
        animation.setSpring(spring);
        animation.addEndListener((anim, canceled, value, endVelocity) -> {
            running = false;
            locked = false;
        });
    }

    /**
     * The property the purchase screen's card springs move: its vertical translation
     * (PurchaseUnlockedScreen: the card drops from the cover into place, then drifts up by the
     * shadow spring's targetOffset).
     */
    public static final FloatPropertyCompat springConfig = DynamicAnimation.TRANSLATION_Y;

    /** How far before position a run of animateTo stops: the value settles at position - targetOffset. */
    public float targetOffset;

    /** Springs the value to position - targetOffset, from the current value and velocity. */
    public final void animateTo(float position) {
        onEdge(position - targetOffset);
    }

    /** Stops the spring and puts the value back at rest (0) at once; the offset is dropped. */
    public final void reset() {
        animation.cancel();
        targetOffset = 0f;
        running = false;
        locked = false;
        property.setValue(target, 0f);
    }

    public final EdgeState addEndListener(DynamicAnimation.OnAnimationEndListener listener) {
        animation.addEndListener(listener);
        return this;
    }

    public final void onEdge(float position) {
        running = true;
        locked = true;
        animation.setStartVelocity(velocity);
        animation.animateToFinalPosition(position);
    }
}
