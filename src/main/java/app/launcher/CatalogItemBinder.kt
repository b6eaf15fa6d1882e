package app.launcher

import kotlin.coroutines.Continuation

/** Binds an item of the anycon catalog; tapping it installs the item's entry through [installer]. */
interface CatalogItemBinder {
    val installer: Installer
    val iconRepository: Any?
    val options: Any?

    /** Installs a catalog entry with the repository and options given: Unit, or COROUTINE_SUSPENDED. */
    interface Installer {
        fun install(entry: CatalogEntry, repository: Any?, options: Any?, continuation: Continuation<Any?>): Any?
    }
}
