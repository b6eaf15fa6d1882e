package app.launcher

import android.content.Context

/**
 * What a sheet item shows and does, filled in by the item's builder function before the item is
 * made: its texts, icons, actions and flags.
 */
class SheetItemSpec(
    @JvmField val source: SheetIcon,
    @JvmField val activity: SheetActivity,
    @JvmField val config: Any?,
) {
    var title: CharSequence? = null
    var subtitle: CharSequence? = null
    var summary: CharSequence? = null
    var description: CharSequence? = null
    var hint: CharSequence? = null
    var leadingIcon: Any? = null
    var trailingIcon: Any? = null
    var iconLoader: (suspend (Context) -> Any?)? = null
    var tintIcon = true
    var onClick: Function0<Any?>? = null
    var onLongClick: Function0<Any?>? = null
    var isVisible = true
    var isEnabled = true
    var isChecked = false
    var isCheckable = false
    var showDivider = false
    var isDestructive = false
    var dismissOnClick = true
    var order = 0
    var isPro = false
    var isNew = false
    var isBeta = false
    var isHidden = false
}
