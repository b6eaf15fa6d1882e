package app.launcher

/** A bar of barHeight pixels between rows of the purchase screen. */
class Divider(val itemId: Int, val barHeight: Int) : ListItem
