package app.launcher

/** Writes SimilarApp rows, one statement a row; a row of the same key is replaced. */
class ColumnConverter(val kind: Int) {
	fun insert(db: Database2, record: SimilarAppRecord) {
		val q = db.prepare("INSERT OR REPLACE INTO SimilarApp (timestamp, original_app_package_name, similar_app_package_name, similar_app_index, flags) VALUES (?, ?, ?, ?, ?)")
		try {
			q.bindLong(1, record.timestamp)
			q.bindText(record.originalPackageName, 2)
			q.bindText(record.similarPackageName, 3)
			q.bindLong(4, record.index.toLong())
			q.bindLong(5, record.flags.toLong())
			q.step()
		} finally {
			q.close()
		}
	}
}
