package app.launcher

/** Orders found icon packs for the list: each package once (several launcher actions find the same pack), by label in the language's order, as the app list. */
object DrawableHelper {
    fun getFolderKey(packs: Collection<IconPackInfo>): List<IconPackInfo> =
        packs.distinctBy { it.packageName }.sortedWith(compareBy(java.text.Collator.getInstance()) { it.label })

    /** Adds the fields of every parse step of [format], along every branch, to [fields]. */
    @JvmStatic
    fun addFields(fields: MutableList<Any?>, format: ReferenceSerializer) {
        fun walk(group: FieldGroup) {
            group.fields.filterIsInstanceTo(fields, FormatField::class.java)
            group.followedBy.forEach { walk(it as FieldGroup) }
        }
        walk(format.format.fields)
    }

    /** A colour as a theme preview row's swatch draws it (its background or tint). */
    @JvmStatic
    fun wrap(color: android.graphics.drawable.ColorDrawable) = PreviewDrawable(color)
}
