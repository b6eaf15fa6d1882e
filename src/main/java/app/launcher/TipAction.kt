package app.launcher

import dralalio.launcher.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * A queued tip whose answer comes from action, run only when the tip is acted on. The one step posted
 * so is the update tip (UpdateTipManager, NEW_UPDATE_AVAILABLE): its card tells that an update is
 * available, and its button runs the action (the store's update flow) on the app's scope.
 */
class TipAction(@JvmField val action: suspend () -> Any?) : OnboardingContentProvider, KoinComponent {
    override fun createTutorialCard(step: OnboardingStep, context: OnboardingScreenContext): Event =
        context.tipFactory.create(context, R.string.update_prompt_outdated_description, actionLabel = R.string.update_prompt_positive,
            onClickListener = { _: Any? -> get<CoroutineScope>().launch(Dispatchers.Main.immediate) { action() } })
}

fun EventBus.post(step: OnboardingStep, action: suspend () -> Any?) = post(step, TipAction(action))
