package app.launcher

/** One request of a ResultRegistry waiting for the activity result with its request code. */
class PendingResult(
    @JvmField val requestCode: Int,
    @JvmField val owner: ResultRegistry,
    @JvmField val result: ResultRegistry.Slot,
)
