package app.launcher;

import android.animation.ValueAnimator;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

import dralalio.launcher.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Binds a feature dialog's animation (dialog_content_animation): target sets the animation view
 * up; an animated one loops, a still one stands at frame position; it is dimmed while the feature
 * is off.
 */
public final class AnimationContentBinder implements Function2<Object, Object, Object> {
    public final boolean animated;
    public final boolean enabled;
    public final Function1 target;
    public final int position;

    public AnimationContentBinder(boolean animated, boolean enabled, Function1 target, int position) {
        this.animated = animated;
        this.enabled = enabled;
        this.target = target;
        this.position = position;
    }

    @Override
    public Object invoke(Object host, Object view) {
        LottieAnimationView animation = ((View) view).findViewById(R.id.animation_view);
        if (target != null) {
            target.invoke(animation);
        }
        if (animated) {
            animation.setRepeatCount(ValueAnimator.INFINITE);
            animation.playAnimation();
        } else {
            animation.setFrame(position);
        }
        animation.setAlpha(enabled ? 1f : 0.5f);
        return Unit.INSTANCE;
    }
}
