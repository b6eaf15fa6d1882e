package app.launcher

/** Converts values of one type for storage. */
interface TypeAdapter
