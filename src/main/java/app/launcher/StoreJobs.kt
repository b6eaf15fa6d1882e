package app.launcher

/** A read of stored state; hadError tells that it failed. */
class ReadJob {
    @JvmField
    var hadError = false
}

/** A write of stored state; hadError tells that it failed. */
class WriteJob {
    @JvmField
    var hadError = false
}
