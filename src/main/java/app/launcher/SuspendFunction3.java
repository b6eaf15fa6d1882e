package app.launcher;

import kotlin.jvm.functions.Function3;

/** A suspend function of two arguments, called as invoke(first, second, continuation). */
public interface SuspendFunction3 extends Function3<Object, Object, Object, Object> {
}
