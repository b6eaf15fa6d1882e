package app.launcher

import dralalio.launcher.categorization.Categorizer

/**
 * Updates categorization data: variant 0 fetches categories with fetching allowed,
 * any other variant refreshes them.
 */
class CategoryFetchTask(
    private val categorization: Categorizer,
    private val variant: Int,
) {
    suspend operator fun invoke() {
        when (variant) {
            // Variant 0 is the only value that fetches; every other value, including negatives,
            // refreshes.
            0 -> categorization.fetchCategories(FetchPolicy.ALLOW_FETCHING)
            else -> categorization.refreshCategories()
        }
    }
}
