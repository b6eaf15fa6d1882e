package app.launcher

/** The home button handler, which asks about the Samsung recents gesture (ActionDispatcher3 body 28). */
typealias RecentsGestureHint = HomeButtonHandler
