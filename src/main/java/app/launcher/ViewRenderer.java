package app.launcher;

import android.content.Context;
import android.os.Build;
import android.view.HapticFeedbackConstants;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The feedback views give the finger: a tick as the fast scrollbar passes a section, a press or
 * confirmation on a click.
 */
public class ViewRenderer implements FeedbackRenderer {
    @Override
    public Function1<View, Unit> invoke(int kind, Function0<Float> amount) {
        return view -> {
            if (allowed(view)) view.performHapticFeedback(kind);
            return Unit.INSTANCE;
        };
    }

    /** Gives the view's press feedback (a key press). */
    public void render(View view) {
        if (allowed(view)) view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
    }

    /** A slider moved by the finger: the same tick as a step passed (updateView). */
    public void renderView(View view) {
        updateView(view);
    }

    public void updateView(View view) {
        if (allowed(view)) view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK);
    }

    /** One tick of a running count (a clock tick on the view). */
    public void tick(View view) {
        updateView(view);
    }

    /** A haptic effect of the primitives compose adds, with the view feedback fallback where they can't play. */
    public PrimitiveHaptic render(int fallback, Function1 compose) {
        return new PrimitiveHaptic(fallback, compose);
    }

    /** The same effect as render, played on the view it is bound to. */
    public ViewHolder2 createViewHolder(int fallback, Function1 compose) {
        PrimitiveHaptic haptic = render(fallback, compose);
        return haptic::rerender;
    }

    /** Lets the view give haptic feedback, which the renderer's effects play on. */
    public void bind(View view) {
        view.setHapticFeedbackEnabled(true);
    }

    /** A confirming feedback when confirm is set (API 30+), else a key press. */
    public void invoke(View view, boolean confirm) {
        if (allowed(view)) view.performHapticFeedback(confirm && Build.VERSION.SDK_INT >= 30 ? HapticFeedbackConstants.CONFIRM : HapticFeedbackConstants.VIRTUAL_KEY);
    }

    /** The feedback of a tap that expands (confirming) or collapses (a key press) the entry whose header is view. */
    public void render(View view, boolean expanded) {
        invoke(view, expanded);
    }

    /** Whether the user allows haptic feedback (Features > Haptic feedback, on unless switched off). */
    static boolean allowed(View view) {
        Context context = view.getContext();
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE).getBoolean("dralalio.launcher.key.ALLOW_HAPTIC_FEEDBACK", true);
    }

    /** Hides the view the sheet showed (the duration sheet hides its target before it finishes). */
    public void hide(View view) {
        view.setVisibility(View.GONE);
    }
}
