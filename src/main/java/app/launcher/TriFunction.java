package app.launcher;

import kotlin.jvm.functions.Function3;

/** A function of three arguments, as Kotlin lambdas and suspend lambdas of two take them. */
public interface TriFunction extends Function3<Object, Object, Object, Object> {
}
