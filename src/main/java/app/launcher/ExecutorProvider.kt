package app.launcher

/** Makes the coroutine dispatcher of an executor that the components container holds. */
interface ExecutorProvider {
    fun provideExecutor(hs: Scope2): Any
}
