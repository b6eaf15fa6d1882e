/*
 * Callable whose type picks one of two jobs. Type 0 hands out the next job id from a counter kept
 * in the work database and bounded by argument. Any other type builds a ThemeContext for a Lottie
 * view from argument.
 */
package app.launcher;

import androidx.work.impl.WorkDatabase;

import com.airbnb.lottie.LottieAnimationView;

import java.util.concurrent.Callable;

public final class JobIdCallable implements Callable {
    public final Object target;
    public final int argument;
    public final int type;

    /**
     * The class target must have depends on type: an AccessibilityHost for 0, a
     * LottieAnimationView otherwise. A mismatch fails with ClassCastException in call.
     */
    public JobIdCallable(Object obj, int i, int i2) {
        this.type = i2;
        this.target = obj;
        this.argument = i;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.type) {
            case 0:
                WorkDatabase workDatabase = (WorkDatabase) ((AccessibilityHost) this.target).workDatabase;
                int i = this.argument;
                Long longValue = workDatabase.preferenceDao().getLongValue("next_job_scheduler_id");
                // A missing counter starts at 0; the stored long is narrowed to int.
                int intValue = longValue != null ? (int) longValue.longValue() : 0;
                // The successor is written before the range check, and Integer.MAX_VALUE wraps to
                // 0 instead of overflowing.
                workDatabase.preferenceDao().insertPreference(new Preference("next_job_scheduler_id", intValue == Integer.MAX_VALUE ? 0 : intValue + 1));
                // With argument 10: stored 5 returns 5 and leaves 6; stored 12 or -3 returns 0 and
                // leaves 1.
                if (intValue < 0 || intValue > i) {
                    // Out of range: hand out 0 and continue the sequence at 1
                    workDatabase.preferenceDao().insertPreference(new Preference("next_job_scheduler_id", 1));
                    i = 0;
                } else {
                    i = intValue;
                }
                return Integer.valueOf(i);
            default:
                LottieAnimationView lottieAnimationView = (LottieAnimationView) this.target;
                int i2 = this.argument;
                // A cache key is only passed when the view caches compositions
                ThemeContext createThemeContext = lottieAnimationView.cacheComposition ? ThemeContextFactory.createThemeContext(i2, lottieAnimationView.getContext(), ThemeContextFactory.getThemeColorPalette(lottieAnimationView.getContext(), i2)) : ThemeContextFactory.createThemeContext(i2, lottieAnimationView.getContext(), null);
                return createThemeContext;
        }
    }
}
