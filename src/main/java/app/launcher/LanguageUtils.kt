package app.launcher

import java.util.Locale

object LanguageUtils {
    /** Whether two language codes name the same language; old and new ISO codes count as one. */
    @JvmStatic
    fun isSameLanguage(first: String, second: String): Boolean =
        Locale(first).language == Locale(second).language
}
