package app.launcher;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Builds a view's haptic feedback of a given kind (a HapticFeedbackConstants value) whose strength is read from amount when it plays. */
public interface FeedbackRenderer {
    Function1<View, Unit> invoke(int kind, Function0<Float> amount);
}
