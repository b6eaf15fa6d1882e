package app.launcher

import android.content.Context
import android.graphics.drawable.Drawable

/** One benefit row of the purchase screen: an icon, a title and an optional description. */
class BenefitItem(
    val context: Context,
    val section: Section,
    val itemId: Int,
    val icon: Drawable?,
    val title: CharSequence,
    val description: CharSequence? = null,
) : ListItem {
    constructor(context: Context, section: Section, itemId: Int, icon: Drawable?, titleRes: Int, descriptionRes: Int = 0) :
        this(context, section, itemId, icon, context.getText(titleRes), if (descriptionRes != 0) context.getText(descriptionRes) else null)
}
