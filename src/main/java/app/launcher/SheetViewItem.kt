package app.launcher

import android.view.View

/** A row of a dialog sheet that is a ready-made view; padded rows get the sheet's side padding. */
class SheetViewItem(@JvmField val view: View, @JvmField val padded: Boolean)
