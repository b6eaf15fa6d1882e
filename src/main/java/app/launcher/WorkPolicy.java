package app.launcher;

/** 작업 큐 정책 */
public enum WorkPolicy {
    /**
     * Queueing policies for named work.
     */
    REPLACE,

    KEEP,

    APPEND,

    APPEND_OR_REPLACE
}
