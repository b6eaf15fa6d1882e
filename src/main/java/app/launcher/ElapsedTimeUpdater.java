/*
 * Drives a timer label from a ValueAnimator. Each frame fades the label in by the animated
 * fraction, fires at most one renderer tick when the fraction reaches the threshold in state, and
 * shows the elapsed share of durationMillis as hours and minutes. The threshold and the tick count
 * sit in shared mutable holders, so they carry over from frame to frame.
 */
package app.launcher;

import android.animation.ValueAnimator;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Locale;
import kotlin.jvm.internal.Ref;

public final class ElapsedTimeUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final TextView timerView;
    public final FloatHolder state;
    public final DialogScope tracker;
    public final Ref.IntRef counter;
    public final long durationMillis;

    public ElapsedTimeUpdater(TextView timeTextView, FloatHolder state, DialogScope tracker,
                       Ref.IntRef counter, long durationMillis) {
        this.timerView = timeTextView;
        this.state = state;
        this.tracker = tracker;
        this.counter = counter;
        this.durationMillis = durationMillis;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        float animatedFraction = animator.getAnimatedFraction();
        TextView timerView = this.timerView;
        timerView.setAlpha(animatedFraction);
        FloatHolder state = this.state;
        if (animatedFraction >= state.value) {
            ((ViewRenderer) this.tracker.renderer).tick(timerView);
            Ref.IntRef counter = this.counter;
            // The next tick comes after another 2% of progress.
            counter.element++;
            state.value = 0.02f * counter.element;
        }
        // Elapsed time is the fraction of the total: 5,400,000 ms at 0.5 gives 2,700,000 ms, which
        // shows as 0:45.
        long elapsedMs = (long) (this.durationMillis * animatedFraction);
        long minutes = (elapsedMs / 60000) % 60;
        long hours = elapsedMs / 3600000;
        timerView.setText(String.format(Locale.getDefault(), "%d:%02d",
                Arrays.copyOf(new Object[]{Long.valueOf(hours), Long.valueOf(minutes)}, 2)));
    }
}
