package app.launcher

import android.content.ComponentName
import android.content.Context
import android.content.res.Resources
import android.os.UserHandle
import kotlin.coroutines.Continuation

/** An activity's icon to load for a user at a size in pixels, with the loader that loads it. */
interface IconLoadRequest {
    val loader: Loader
    val component: ComponentName
    val user: UserHandle
    val size: Int

    /** The resources the loaded icon is drawn with. */
    val drawableFactory: Resources

    /** Loads a package's icon: the Drawable or null, or COROUTINE_SUSPENDED and later that value. */
    interface Loader {
        fun loadIcon(packageName: String, user: UserHandle, size: Int, fallback: Any?, reload: Boolean, continuation: Continuation<Any?>): Any?
    }

    /** What shows the loaded icon; hostContext draws the placeholder when there is none. */
    interface Host {
        val hostContext: Context
    }
}
