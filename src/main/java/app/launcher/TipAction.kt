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
 * available, and its button runs the action (the store's update flow) on the app's scope. Its Dismiss
 * is the update tip's dismiss (as SwitchAction 17: the tip stays away for this version), after which the
 * tip leaves the queue.
 */
class TipAction(@JvmField val action: suspend () -> Any?) : OnboardingContentProvider, KoinComponent {
    override fun isVisible(step: OnboardingStep): Boolean = get<UpdateTipManager>().updateTipDismissed.get() != 1614

    override fun createTutorialCard(step: OnboardingStep, context: OnboardingScreenContext): Event =
        context.tipFactory.create(context, R.string.update_prompt_outdated_description, actionLabel = R.string.update_prompt_positive,
            onDismiss = { _: Any? -> dismiss(); get<OnboardingQueue>().post(step, this) },
            onClickListener = { _: Any? -> get<CoroutineScope>().launch(Dispatchers.Main.immediate) { action() } })

    /** The update tip's dismiss (SwitchAction 17): the tip stays away for this version. */
    private fun dismiss() {
        SwitchAction(17, get<UpdateTipManager>()).invoke(null)
    }
}

fun OnboardingQueue.post(step: OnboardingStep, action: suspend () -> Any?) = post(step, TipAction(action))
