package app.launcher

/** Small text helpers for names built from user text. */
object TextUtils {
    /** The text cut to at most maxLength characters. */
    @JvmStatic
    fun truncate(text: String, maxLength: Int): String = if (text.length <= maxLength) text else text.substring(0, maxLength)

    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()
}
