package app.launcher

/** Orders found icon packs for the list: each package once (several launcher actions find the same pack), by label. */
object DrawableHelper {
    fun getFolderKey(packs: Collection<IconPackInfo>): List<IconPackInfo> =
        packs.distinctBy { it.packageName }.sortedBy { it.label.lowercase() }

    /** Adds the fields of every parse step of [format], along every branch, to [fields]. */
    @JvmStatic
    fun addFields(fields: MutableList<Any?>, format: ReferenceSerializer) {
        fun walk(group: FieldGroup) {
            group.fields.filterIsInstanceTo(fields, FormatField::class.java)
            group.followedBy.forEach { walk(it as FieldGroup) }
        }
        walk(format.format.fields)
    }
}
