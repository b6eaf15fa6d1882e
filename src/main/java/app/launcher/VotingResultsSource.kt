package app.launcher

/** The results of the votes the user took part in. */
class VotingResultsSource {
    private val results = ArrayList<Any?>()

    fun add(result: Any?) = synchronized(results) { results.add(result) }

    fun results(): List<Any?> = synchronized(results) { ArrayList(results) }
}
