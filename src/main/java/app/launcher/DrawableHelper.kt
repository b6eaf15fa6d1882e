package app.launcher

/** Orders found icon packs for the list: each package once (several launcher actions find the same pack), by label. */
object DrawableHelper {
    fun getFolderKey(packs: Collection<IconPackInfo>): List<IconPackInfo> =
        packs.distinctBy { it.packageName }.sortedBy { it.label.lowercase() }
}
