package app.launcher

import android.content.Context
import kotlin.coroutines.Continuation

/** A sheet item's icon, made from a drawable resource when the sheet shows it. */
class ThemeIconCoroutine(@JvmField val iconRes: Int, completion: Continuation<Any?>?) {
    suspend operator fun invoke(host: Any?, context: Any?): Any? = (context as Context).getDrawable(iconRes)
}
