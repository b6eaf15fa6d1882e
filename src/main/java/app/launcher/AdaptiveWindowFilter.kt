package app.launcher

/** Stores the given package names, in their order, as the apps similar to the original one. */
class AdaptiveWindowFilter(
	val receiver: AppCatalogFetcher,
	val original: String,
	val source: List<String>,
) : (Database2) -> Unit {
	override fun invoke(db: Database2) {
		val now = System.currentTimeMillis()
		source.forEachIndexed { i, name -> receiver.columnConverter.insert(db, SimilarAppRecord(original, name, i, 0, now)) }
	}
}
