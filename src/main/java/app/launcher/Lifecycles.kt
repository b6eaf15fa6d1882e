package app.launcher

import kotlinx.coroutines.flow.MutableStateFlow

/** The item whose settings are open, shared by the screens that show it. */
class Lifecycles private constructor() {
    val state = MutableStateFlow<Any?>(null)

    companion object {
        private val instance = Lifecycles()

        @JvmStatic
        fun getInstance(): Lifecycles = instance
    }
}
