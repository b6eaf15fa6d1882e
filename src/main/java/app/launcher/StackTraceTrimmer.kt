package app.launcher

/** Shortens a stack trace that is too long to report whole. */
interface StackTraceTrimmer {
    fun trimStackTrace(elements: Array<StackTraceElement>): Array<StackTraceElement>
}
