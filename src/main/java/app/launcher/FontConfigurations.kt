package app.launcher

import java.io.File

/** The store of the user's font files: the folder they are kept in. */
interface FontConfigurations {
    val fontDirectory: File

    /** The stored font file of this name, or null when there is none. */
    fun findAllFonts(name: String): File?
}
