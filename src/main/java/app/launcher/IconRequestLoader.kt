package app.launcher

import kotlin.coroutines.Continuation

/**
 * Loads the icon an [IconRequest] asks for at a size in pixels: the Drawable or null, or
 * COROUTINE_SUSPENDED and later that value.
 */
interface IconRequestLoader {
    fun loadIcon(request: IconRequest, processor: IconProcessor, size: Int, options: IconOptions, reload: Boolean, continuation: Continuation<Any?>): Any?
}
