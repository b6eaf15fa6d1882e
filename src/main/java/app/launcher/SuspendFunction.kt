package app.launcher

/** A suspend function of one argument, called as invoke(argument, continuation). */
interface SuspendFunction : Function2<Any?, Any?, Any?>
