package app.launcher

import android.content.Context

/**
 * Fills the two placeholders of formatRes (one of the concatenation_* strings) with two texts, each
 * given as text or as a string resource; the Kotlin form of DimenCompat.getStringOrDefault$default.
 */
fun Context.concatenate(
    formatRes: Int,
    firstRes: Int = 0,
    secondRes: Int = 0,
    firstText: CharSequence = getString(firstRes),
    secondText: CharSequence = getString(secondRes),
): String = getString(formatRes, firstText, secondText)
