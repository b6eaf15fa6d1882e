package app.launcher

/** The error reporter the container hands out: caught errors go to logcat. */
class DefaultErrorReporter : ErrorReporter()
