/*
 * Static helpers that read an animator's total duration and seek an AnimatorSet to a play time.
 */
package app.launcher;

import android.animation.Animator;
import android.animation.AnimatorSet;

public abstract class AnimatorUtils {

    public static long totalDurationOf(Animator setup) {
        return setup.getTotalDuration();
    }

    /**
     * animatorA must be an AnimatorSet, or the cast throws ClassCastException.
     */
    public static void seekAnimator(Animator animatorA, long playTime) {
        ((AnimatorSet) animatorA).setCurrentPlayTime(playTime);
    }
}
