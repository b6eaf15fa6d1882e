package app.launcher;

import kotlin.jvm.functions.Function3;

/** A callback of three arguments. */
public interface TripleFunction extends Function3<Object, Object, Object, Object> {
}
