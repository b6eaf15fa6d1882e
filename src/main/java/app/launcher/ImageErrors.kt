package app.launcher

/** A failed image load as the error it failed with. */
object ImageErrors {
    fun toThrowable(result: coil3.request.ErrorResult): Throwable = result.throwable
}

typealias ErrorResult = coil3.request.ErrorResult

typealias ImageViewTarget = coil3.target.ImageViewTarget
