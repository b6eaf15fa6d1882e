package dralalio.launcher.util

/** Saving a file to shared storage. */
object FileSaver {
    /** A save that failed: reason 1 is the file system, 2 the media store. */
    class FileSaveException(message: String?, cause: Throwable?, @JvmField val reason: Int) : Exception(message, cause)
}
