package app.launcher

import kotlinx.coroutines.flow.MutableStateFlow

/** Runs a search for each new query (task 12 feeds it the distinct queries) and holds the results. */
class SearchController(private val search: (String) -> List<Any?>) {
    @JvmField
    val queryFlow = MutableStateFlow("")

    @JvmField
    val results = MutableStateFlow<List<Any?>>(emptyList())

    fun onQuery(query: Any?) {
        results.value = search(query?.toString().orEmpty())
    }
}
