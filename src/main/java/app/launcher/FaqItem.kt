package app.launcher

/** A question of the purchase screen's FAQ, with its answer and a button that opens actionUri. */
class FaqItem(
    val itemId: Int,
    val question: CharSequence,
    val answer: CharSequence,
    val actionUri: String,
    val actionText: CharSequence,
    val section: Section = Section.FAQ,
)
