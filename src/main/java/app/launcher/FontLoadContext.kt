package app.launcher

import java.io.File

/** Finds the stored file of a user font by its file name. */
interface FontLoadContext {
    fun findFontFile(name: String): File?
}
