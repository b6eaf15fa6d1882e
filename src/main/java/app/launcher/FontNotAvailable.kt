package app.launcher

/** A user font file that is not (or no longer) in the font directory. */
class FontNotAvailable(message: String) : Exception(message)
