package app.launcher;

import kotlin.jvm.functions.Function2;

/** A suspending observer body: takes its receiver and the continuation. */
public interface ObserverFunction extends Function2<Object, Object, Object> {
}
