package app.launcher

import android.content.Context

/** The row that tells of a gift the user was given, in place of the reviews. */
class GiftItem(val context: Context, val giftInfo: Any)
