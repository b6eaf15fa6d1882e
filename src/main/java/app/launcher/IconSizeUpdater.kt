package app.launcher

/** Keeps the icon size, in percent of the default size. */
interface IconSizeUpdater {
    val iconSizePercentage: Int

    fun updateIconSizePercentage(percentage: Int)
}
