package app.launcher

/** The backup sheet's share (7) and upload (8) items of ActionDispatcher3 are LauncherAction's bodies. */
typealias IndexedPairCallback = LauncherAction
