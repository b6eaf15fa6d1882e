package app.launcher

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinScopeComponent
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KClass

/** Starts work off the caller's path: coroutines, work on another dispatcher, dependency lookups. */
object SideEffect {
    /** Looks up dependencies in one Koin scope. */
    class Resolver(private val scope: Scope?) {
        fun resolve(clazz: KClass<*>, qualifier: Qualifier?, parameters: Any?): Any =
            scope?.get<Any>(clazz, qualifier, null) ?: GlobalContext.get().get<Any>(clazz, qualifier, null)
    }

    /** The owner's own Koin scope when it has one, else the app's root scope. */
    @JvmStatic
    fun scopeOf(owner: Any): Resolver = Resolver((owner as? KoinScopeComponent)?.scope)

    /**
     * Launches block in scope; startMode indexes CoroutineStart, and the bits of mask mark the
     * context (1) and start mode (2) as left at their defaults.
     */
    @JvmStatic
    fun start(
        scope: CoroutineScope,
        context: CoroutineContext?,
        startMode: Int,
        block: suspend CoroutineScope.() -> Unit,
        mask: Int,
    ): Job {
        val ctx = if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context
        val start = if (mask and 2 != 0) CoroutineStart.DEFAULT else CoroutineStart.entries[startMode]
        return scope.launch(ctx, start, block)
    }

    /** Runs block on dispatcher and returns its result. */
    @JvmStatic
    suspend fun <T> runOn(dispatcher: CoroutineDispatcher, block: () -> T): T = withContext(dispatcher) { block() }
}
