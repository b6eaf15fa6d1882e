package dralalio.launcher.categorization.source

import app.launcher.FetchPolicy
import dralalio.launcher.categorization.Categorizer

/**
 * The store of app categories that AppCategorizerImpl works through. The categories come from the
 * vendor's app category database, whose file format is withheld from this build: no database can
 * be fetched or read, so every run ends as a retrieval failure (code 1: decoding), kept in
 * [lastFailure], and no app gets a category. Nothing is thrown, as the start launches the fetch
 * without waiting on it.
 */
class CategorySource : Categorizer {
    /** The failure of the last run; null before the first. */
    @Volatile
    var lastFailure: CategoryDatabaseRetrievalException? = null
        private set

    /** The stored categories by package name: none, as no database was ever had. */
    val categories: Map<String, Int> = emptyMap()

    override suspend fun fetchCategories(policy: FetchPolicy) {
        lastFailure = CategoryDatabaseRetrievalException(1, null)
    }

    override suspend fun refreshCategories() {
        // A refresh re-reads the stored database, of which there is none.
        lastFailure = CategoryDatabaseRetrievalException(1, null)
    }
}
