@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.launcher

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Loads a text off the main thread and hands it to the navigation controller's thread
 * (SuspendLambdaBody label 15): [load] reads the text, [onLoaded] takes it there.
 */
class BackgroundTextLoader(
    val navigationController: NavigationController,
    private val load: () -> String,
    private val onLoaded: (String) -> Unit,
) {
    fun loadText(): String = load()

    fun deliver(text: String) = onLoaded(text)
}

/** Runs work on the navigation's thread. */
interface NavigationController {
    fun post(task: Runnable)
}

object NavigationHelpers {
    @JvmStatic
    fun post(controller: NavigationController, task: Runnable) = controller.post(task)
}

/** Navigation work; kind 5 hands a loaded text to its loader. */
class NavigationTask(private val kind: Int, private val loader: Any?, private val value: Any?) : Runnable {
    override fun run() {
        if (kind == 5) {
            (loader as BackgroundTextLoader).deliver(value as String)
        }
    }
}

/** The text loading of a BackgroundTextLoader, run by withContext on the background dispatcher. */
class TextLoadBlock(
    private val loader: BackgroundTextLoader,
    completion: Continuation<Any?>?,
    private val kind: Int,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        TextLoadBlock(loader, completion as Continuation<Any?>, kind) as Continuation<Unit>

    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(scope, completion as Continuation<*>) as TextLoadBlock).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        return loader.loadText()
    }
}
