package app.launcher

/** Owns the home list states: [handler]'s store holds each one attached. */
class StateOwner {
    class Store {
        val states = ArrayList<HostState>()

        fun attach(state: HostState) {
            states.add(state)
        }
    }

    class Handler {
        @JvmField
        val store = Store()
    }

    @JvmField
    val handler = Handler()
}
