package app.launcher

import java.io.File

/** Finds the file of a user font; a missing one is a failed Result holding FontNotAvailable. */
interface FontResolver {
    suspend fun resolve(fontName: FontName): Result<File>
}
