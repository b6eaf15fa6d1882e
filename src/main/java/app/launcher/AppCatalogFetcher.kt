package app.launcher

import androidx.room.RoomDatabase

class AppCatalogFetcher(val scope: RoomDatabase) {
	val columnConverter = ColumnConverter(12)

	/**
	 * Runs two database tasks in order: one built from the message, then a filter over this
	 * fetcher and the package names.
	 */
	suspend fun queryWithRetry(message: String, packageNames: List<String>) {
		// two steps against the database: the first with the message,
		// the second with this instance and the given package names
		CollectionFactory.performBlocking(
			scope, false, true, QueryTask(message, 15)
		)

		CollectionFactory.performBlocking(
			scope, false, true,
			AdaptiveWindowFilter(
				receiver = this@AppCatalogFetcher,
				original = message,
				source = packageNames
			)
		)
	}

	companion object
}
