package app.launcher

/** One party registered to hear of listener problems through [callback]. */
class ListenerRegistration(val callback: Callback) {
    fun interface Callback {
        fun onProblem(problem: ListenerProblem, registration: ListenerRegistration)
    }
}
