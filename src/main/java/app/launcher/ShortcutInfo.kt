package app.launcher

/** A shortcut as the icon sources see it: its row of the Shortcut table. */
typealias ShortcutInfo = ShortcutSummary
