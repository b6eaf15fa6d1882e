package app.launcher

import android.graphics.Typeface
import java.io.File

/** A theme font that comes as a file, with the typeface loaded from it. */
data class FileFont(@JvmField val file: File, @JvmField val typeface: Typeface)
