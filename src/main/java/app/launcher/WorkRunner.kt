package app.launcher

/** Runs one worker; stopReason is the reason the system gave for stopping it, -256 while none. */
class WorkRunner {
    @Volatile
    @JvmField
    var stopReason: Int = -256
}
