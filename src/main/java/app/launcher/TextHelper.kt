package app.launcher

import android.text.TextUtils

object TextHelper {
    /** Whether a view's text already reads the given string. */
    @JvmStatic
    fun same(shown: CharSequence?, text: String): Boolean = TextUtils.equals(shown, text)
}
