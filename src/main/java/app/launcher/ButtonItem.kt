package app.launcher

/** A button row of the purchase screen; onClick runs when it is tapped. */
class ButtonItem(val itemId: Int, val title: CharSequence, val iconRes: Int, val onClick: ActionClick) : ListItem
