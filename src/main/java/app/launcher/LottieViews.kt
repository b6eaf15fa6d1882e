@file:JvmName("LottieViews")

package app.launcher

import android.content.res.Resources
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.core.graphics.drawable.toBitmap
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback

/**
 * Fills the animation's layer [layer] (and its sublayers) with [value]: the image of a drawable
 * resource, or, when value is no drawable resource (a resolved color), that color.
 */
fun LottieAnimationView.setIcon(layer: String, value: Int) {
    val keyPath = KeyPath(layer, "**")
    val drawable = try {
        if (resources.getResourceTypeName(value) in setOf("drawable", "mipmap")) context.getDrawable(value) else null
    } catch (e: Resources.NotFoundException) {
        null
    }
    if (drawable != null) {
        addValueCallback(keyPath, LottieProperty.IMAGE, LottieValueCallback(drawable.toBitmap()))
    } else {
        addValueCallback(keyPath, LottieProperty.COLOR_FILTER,
            LottieValueCallback<ColorFilter>(PorterDuffColorFilter(value, PorterDuff.Mode.SRC_ATOP)))
    }
}
