package app.launcher

/** Tells whether the process may open more files (decode another hardware bitmap). */
interface FileCountChecker {
    fun isFileCountOk(): Boolean
}
