package app.launcher;

import androidx.dynamicanimation.animation.FloatPropertyCompat;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;

/**
 * A spring on one float property of an object, which settles the value on an edge. running and
 * locked hold while the spring moves (a fling waits for it); velocity starts the next run.
 */
public final class EdgeState extends SpringAnimation {
    public final SpringForce spring = new SpringForce();
    public boolean running;
    public boolean locked;
    public float velocity;

    public EdgeState(Object target, FloatPropertyCompat property) {
        super(target, property);
        setSpring(spring);
        addEndListener((animation, canceled, value, endVelocity) -> {
            running = false;
            locked = false;
        });
    }

    @Override
    public void start() {
        running = true;
        locked = true;
        super.start();
    }

    public final void onEdge(float position) {
        setStartVelocity(velocity);
        animateToFinalPosition(position);
    }
}
