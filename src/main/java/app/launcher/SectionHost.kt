package app.launcher

/** The home screen that shows sections; updateItems redraws a section's apps. */
interface SectionHost {
    fun updateItems(group: AppGroup)
}
