package app.launcher

/** An item that shows a placeholder and has no icon of its own. */
interface IconPlaceholder
