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

    public EdgeState(Object target, FloatPropertyCompat property) {
        this.animation = new SpringAnimation(target, property);
        animation.setSpring(spring);
        animation.addEndListener((anim, canceled, value, endVelocity) -> {
            running = false;
            locked = false;
        });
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
