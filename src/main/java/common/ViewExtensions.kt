package common

import android.content.Context
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.TypedValue
import app.launcher.CallState
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback

/** The colour that a theme attribute resolves to. */
fun Context.getAttrColor(attr: Int): Int {
    val value = TypedValue()
    theme.resolveAttribute(attr, value, true)
    return value.data
}

/** Tints the animation's layers that the key path names ("**" for all) with the colour. */
fun LottieAnimationView.applyColorFilter(color: Int, vararg keyPath: String) {
    addValueCallback(
        KeyPath(*keyPath),
        LottieProperty.COLOR_FILTER,
        LottieValueCallback<ColorFilter>(PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)),
    )
}

/** Ends the call with the error, which is reported. */
fun CallState.completeExceptionally(error: Throwable) = reportError(null, error)
