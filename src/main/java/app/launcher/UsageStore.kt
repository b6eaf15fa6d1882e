package app.launcher

/** The stored usage entries; update replaces them with the transform's result. */
class UsageStore {
    var entries: List<UsageEntry> = emptyList()
        private set

    fun update(persist: Boolean, transform: (List<UsageEntry>) -> List<UsageEntry>) {
        entries = transform(entries)
    }
}
