package app.launcher

/** Makes the coroutine dispatcher of an executor that the components container holds. */
interface ExecutorProvider {
    fun provideExecutor(hs: Scope2): Any

    companion object {
        /** The shared pool for blocking work off the main thread. */
        @JvmStatic
        val ioExecutor: java.util.concurrent.Executor by lazy { java.util.concurrent.Executors.newCachedThreadPool() }
    }
}
