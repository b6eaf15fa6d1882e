package app.launcher

/** ActionDispatcher3's artist "see more" button (body 0: open the website) is SettingsLambda's body. */
typealias IndexedSuspendClick = SettingsLambda
