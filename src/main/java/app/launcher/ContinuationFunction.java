package app.launcher;

import kotlin.jvm.functions.Function2;

/**
 * A suspend lambda of one argument: invoke(argument, continuation).
 */
public interface ContinuationFunction extends Function2<Object, Object, Object> {
}
