package app.launcher

/** Syncs items and hands them to the writer. */
class ItemSyncJob(@JvmField val writer: Any)
