package app.launcher

/** A suspend function of two arguments, called as invoke(first, second, continuation). */
interface TernaryFunction : Function3<Any?, Any?, Any?, Any?>
