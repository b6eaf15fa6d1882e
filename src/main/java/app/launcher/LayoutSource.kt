package app.launcher

import java.io.File

/** The file a home layout is imported from. */
class LayoutSource(val file: File)
