package app.launcher

import dralalio.launcher.categorization.Categorizer
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Updates categorization data: variant 0 fetches categories with fetching allowed,
 * any other variant refreshes them.
 */
class CategoryFetchTask(
    private val categorization: Categorizer,
    private val variant: Int,
) : suspend (CoroutineScope) -> Unit {
    /** As AppStartup launches it: the completion slot is unused. */
    constructor(categorization: Categorizer, completion: Continuation<*>?, variant: Int) : this(categorization, variant)

    /** Launched on a scope: the work is the same. */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        when (variant) {
            // Variant 0 is the only value that fetches; every other value, including negatives,
            // refreshes.
            0 -> categorization.fetchCategories(FetchPolicy.ALLOW_FETCHING)
            else -> categorization.refreshCategories()
        }
        // The fetched categories go to the apps' rows.
        org.koin.core.context.GlobalContext.getOrNull()?.getOrNull<AppCatalogSync>()?.requestSync()
    }
}
