package app.launcher;

import kotlin.jvm.functions.Function2;

/** A coroutine body: called with its scope and the continuation to resume. */
public interface CoroutineFunction extends Function2<Object, Object, Object> {
}
