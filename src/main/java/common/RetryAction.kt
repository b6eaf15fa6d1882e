package common

import app.launcher.CardItemBase
import dralalio.launcher.R

/** The list entry shown after a failed load: a button card whose click runs the action, which loads again. */
class RetryAction(@JvmField val action: (Any?) -> Unit) : CardItemBase(null) {
    override fun getLayoutRes(): Int = R.layout.wallpaper_collection_button_card

    override fun isSameType(other: CardItemBase): Boolean = other is RetryAction
}
