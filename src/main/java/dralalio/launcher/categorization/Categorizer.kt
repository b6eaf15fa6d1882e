package dralalio.launcher.categorization

import app.launcher.FetchPolicy

/** Keeps the apps' categories: fetches them where the policy allows, or refreshes what is stored. */
interface Categorizer {
    suspend fun fetchCategories(policy: FetchPolicy)

    suspend fun refreshCategories()
}
