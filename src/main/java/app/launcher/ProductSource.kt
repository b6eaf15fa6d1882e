package app.launcher

/** The pro products on offer, or null while none are known. */
fun interface ProductSource {
    fun product(): Products?

    /** Up to three purchase options, the preferred first. */
    class Products(val primary: Option?, val secondary: Option?, val tertiary: Option?)

    class Option(val detail: Detail?)

    class Detail(val sku: String?)
}
