package app.launcher

/** The app categories as loaded at one time: the category ids of each package. */
class CategorySnapshot(@JvmField val byPackage: Map<String, Set<String>>) {
    fun categoriesOf(packageName: String): Set<String> = byPackage[packageName] ?: emptySet()
}
