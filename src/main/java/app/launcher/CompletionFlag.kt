package app.launcher

/** Set once a batch of updates is done, so later updates go straight to the store. */
class CompletionFlag {
    @Volatile
    var value: Boolean = false
}
