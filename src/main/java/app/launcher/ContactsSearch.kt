package app.launcher

/** The contacts part of search: task 23 reloads its results after asking for contacts access. */
class ContactsSearch(@JvmField val permissions: DefaultPermissionChecker, loader: () -> List<Any?>) {
    class Results(private val loader: () -> List<Any?>) {
        @Volatile
        @JvmField
        var items: List<Any?> = emptyList()

        fun reload() {
            items = loader()
        }
    }

    @JvmField
    val results = Results(loader)
}
