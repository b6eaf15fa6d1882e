package app.launcher

import kotlinx.coroutines.CoroutineScope

/** What the home tutorial shows; loaded off the main thread before the tutorial appears. */
class TutorialContent

/** Loads the home tutorial's content (kind 6: the tutorial's own content). */
class TutorialTask(
    private val tutorial: HomeTutorial,
    completion: kotlin.coroutines.Continuation<Any?>?,
    private val kind: Int,
) : suspend CoroutineScope.() -> TutorialContent {
    override suspend fun invoke(scope: CoroutineScope): TutorialContent = TutorialContent()
}

/** The home tutorial's reactions; kind 3 follows its owner's lifecycle and dismisses it when the owner is destroyed. */
class TutorialAction(private val kind: Int, private val tutorial: HomeTutorial) : (androidx.lifecycle.Lifecycle.Event) -> Unit {
    override fun invoke(event: androidx.lifecycle.Lifecycle.Event) {
        if (kind == 3 && event == androidx.lifecycle.Lifecycle.Event.ON_DESTROY) {
            tutorial.dismiss()
        }
    }
}
