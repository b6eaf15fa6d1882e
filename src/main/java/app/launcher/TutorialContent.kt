@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.launcher

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/** What the home tutorial shows; loaded off the main thread before the tutorial appears. */
class TutorialContent

/** Loads the home tutorial's content (kind 6: the tutorial's own content). */
class TutorialTask(
    private val tutorial: HomeTutorial,
    completion: Continuation<Any?>?,
    private val kind: Int,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        TutorialTask(tutorial, completion as Continuation<Any?>, kind) as Continuation<Unit>

    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(scope, completion as Continuation<*>) as TutorialTask).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        return TutorialContent()
    }
}

/** The home tutorial's reactions; kind 3 follows its owner's lifecycle and dismisses it when the owner is destroyed. */
class TutorialAction(private val kind: Int, private val tutorial: HomeTutorial) : (androidx.lifecycle.Lifecycle.Event) -> Unit {
    override fun invoke(event: androidx.lifecycle.Lifecycle.Event) {
        if (kind == 3 && event == androidx.lifecycle.Lifecycle.Event.ON_DESTROY) {
            tutorial.dismiss()
        }
    }
}
