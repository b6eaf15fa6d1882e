package app.launcher

/** The screen a notification's content is opened from. */
typealias NotificationHost = ItemState
