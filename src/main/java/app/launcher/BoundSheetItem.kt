package app.launcher

/** A sheet's item as built for one activity, with the sheet content and scope it came from. */
class BoundSheetItem(
    @JvmField val activity: SheetActivity,
    @JvmField val source: SheetIcon,
    @JvmField val scope: Any?,
    @JvmField val item: Any?,
)
