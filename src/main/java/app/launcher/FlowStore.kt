package app.launcher

/** Runs a flow of onboarding screens from its first data; false when the user left it early. */
interface FlowStore {
    suspend fun runFlow(isUiResumed: Boolean, initialData: Any): Boolean
}
