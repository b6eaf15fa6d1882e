package app.launcher

/** Tells the app's own generated icon styles ("~nld." ids) from icon pack package names. */
object ResolverCompanion {
    fun isNldPath(path: String?): Boolean = AnyconsPaths.isNldPath(path)
}
