package common

import app.launcher.CardItemBase
import dralalio.launcher.R

/** The button card at the list's end: its click runs the action, which shows the missing-wallpaper hint. */
class RetryAction(@JvmField val action: (Any?) -> Unit) : CardItemBase(null) {
    override fun getLayoutRes(): Int = R.layout.wallpaper_collection_button_card

    override fun isSameType(other: CardItemBase): Boolean = other is RetryAction
}
