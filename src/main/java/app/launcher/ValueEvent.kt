package app.launcher

/** An event that carries one value to its handler. */
class ValueEvent(@JvmField val value: Any?)
