package app.launcher

/** An operation on a screen's view subtree that waits for the screen to carry it out. */
interface PendingSubtreeOperation
