package app.launcher

import java.io.File

/** A user font file in the font store; file is null until the store is asked for it. */
data class LocalFontFile(val name: FontFileName, val file: File?)
