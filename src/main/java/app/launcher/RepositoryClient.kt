package app.launcher

import kotlin.coroutines.Continuation

/** Something that works on the app repository; the repository calls back on a [RepositoryCallback]. */
interface RepositoryClient {
    val appRepository: Any?
}

/** A [RepositoryClient] over a given repository. */
open class RepositoryClientImpl(override val appRepository: Any?) : RepositoryClient

/** What the repository calls back when an operation of a client ends; kind tells which operation. */
class RepositoryCallback(@JvmField val kind: Int, @JvmField val client: RepositoryClient)

/** The app repository's operations, run by number: Unit, or COROUTINE_SUSPENDED while one runs. */
interface DefaultAppRepository {
    fun execute(operation: Int, callback: RepositoryCallback, continuation: Continuation<Any?>): Any?
}
