package dralalio.launcher.backup

/**
 * Making or restoring a backup failed; reason tells the kind of failure when there is no
 * underlying exception.
 */
class BackupException(
    message: String? = null,
    cause: Throwable? = null,
    @JvmField val reason: Int = 0,
) : Exception(message, cause) {
    /** For callers that pass a mask of the arguments they leave at their defaults. */
    constructor(message: String?, cause: Throwable?, reason: Int, mask: Int) :
        this(if (mask and 1 != 0) null else message, if (mask and 2 != 0) null else cause, if (mask and 4 != 0) 0 else reason)
}
