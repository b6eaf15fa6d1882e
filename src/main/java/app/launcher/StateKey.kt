package app.launcher

/** The key a state factory makes a state for. */
interface StateKey
