package app.launcher;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Builds view animations of a given kind whose strength is read from amount when they run. */
public interface Renderer {
    Function1<View, Unit> invoke(int kind, Function0<Float> amount);
}
