package app.launcher

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import androidx.core.content.res.ResourcesCompat
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import org.koin.java.KoinJavaComponent

/**
 * Draws the launcher's icon resource resId at size pixels; a high-resolution task takes the
 * densest version. When the resource can't be loaded, the drawable that fallback gives (a plain
 * or a suspending function) stands in.
 */
@Suppress("UNCHECKED_CAST")
suspend fun iconBlock(highRes: Boolean, resolver: IconProvider2, resId: Int, fallback: Any?, size: Int, key: KeyedValue): Drawable? {
    val resources = KoinJavaComponent.get<Context>(Context::class.java).resources
    val drawable = try {
        ResourcesCompat.getDrawableForDensity(resources, resId, if (highRes) DisplayMetrics.DENSITY_XXXHIGH else 0, null)
    } catch (e: Resources.NotFoundException) {
        null
    }
    if (drawable != null) {
        drawable.setBounds(0, 0, size, size)
        return drawable
    }
    return when (fallback) {
        is Function1<*, *> -> suspendCoroutineUninterceptedOrReturn<Any?> {
            (fallback as Function1<Continuation<Any?>, Any?>).invoke(it)
        } as Drawable?
        is Function0<*> -> fallback.invoke() as Drawable?
        else -> null
    }
}
