package app.launcher

/** How a list of cards is laid out. */
enum class ListStyle { STANDARD }
