package app.launcher

/** Writes one purchase of the support mail's list, as the affected purchase is written. */
object ItemFormatter {
    @JvmField
    val formatItem: (MemberDescriptor) -> CharSequence = { it.describe() }
}
