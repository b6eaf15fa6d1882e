package app.launcher

import android.content.SharedPreferences
import android.view.ContextThemeWrapper
import android.view.View
import dralalio.launcher.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * The onboarding step of the notice that icon voting is open; it puts itself in [notices], the queue of onboarding steps (OnboardingQueue).
 * Its home tip card is due while the Anycons voting runs (AnyconVotingRepository: time left before
 * `anycon_voting_end_date`) and the tip was not dismissed. The card's button opens the voting dialog
 * (TaskRunner2 17: "Vote" / "Dismiss"), whose answer the voting tip's task takes (LauncherTaskLambda 7:
 * vote opens the voting page, dismiss stores ANYCON_VOTING_TIP_DISMISSED); the card's Dismiss is the
 * tip's dismiss (ActionDispatcher3 8). It is checked again when the remote settings arrive (SettingsStore.setDone).
 */
class VotingNotice(@JvmField val notices: OnboardingQueue) : OnboardingVisibility(), OnboardingContentProvider, KoinComponent {
    // The remote settings arrive after the start puts the step: the step is checked again when they do.
    init { get<SettingsStore>().changeListeners.register(this) }

    override fun refreshMigrationTarget() = notices.post(OnboardingStep.ANYCON_VOTING_NOTICE, this)

    private val tip by lazy {
        // The voting tip's votes: a vote from the home tip opens the voting page (DefaultVotingRepository.Opener).
        // Source "anycon_voting_tip"; target = the voting article that the tip's dialog links
        // (TaskRunner2 17), opened when no screen is in front; title = the voting's title.
        val context = get<android.content.Context>()
        VotingTip(DefaultVotingRepository(context, DefaultVotingRepository.Config("anycon_voting_tip",
            "https://help.app.example/article/154-anycons-voting", context.getString(R.string.anycons_voting_title), null)),
            get<SharedPreferences>())
    }
    private var answer: Job? = null

    override fun isVisible(step: OnboardingStep): Boolean =
        get<AnyconVotingRepository>().getRemainingMillis() > 0 &&
            !get<SharedPreferences>().getBoolean("dralalio.launcher.key.ANYCON_VOTING_TIP_DISMISSED", false)

    override fun createTutorialCard(step: OnboardingStep, context: OnboardingScreenContext): Event =
        context.tipFactory.create(context, R.string.voting_tip_description, actionLabel = R.string.button_vote,
            onDismiss = { _: Any? -> ActionDispatcher3(8, tip).invoke(null); notices.post(step, this) },
            onClickListener = { view: Any? -> showDialog((view as View).context as ContextThemeWrapper) })

    /** The voting dialog; its buttons answer, in their order, the voting tip's task. */
    fun showDialog(screen: ContextThemeWrapper) {
        val voting = tip.voting
        if (answer?.isActive != true) {
            // A new dialog waits for a new answer, not the last one given.
            voting.state.resetReplayCache()
            @Suppress("UNCHECKED_CAST")
            // On the main thread: a vote opens the voting card over the screen.
            answer = CoroutineBuilders.launch(get<CoroutineScope>(), Dispatchers.Main, 0, LauncherTaskLambda(tip, null, 7) as Function2<Any?, Any?, Any?>, 2)
                .also { job -> job.invokeOnCompletion { notices.post(OnboardingStep.ANYCON_VOTING_NOTICE, this) } }
        }
        BuilderSheet({ scope: Any? ->
            TaskRunner2(17).invoke(scope)
            val items = (scope as DialogScope).buttons
            var order = 0
            for (i in items.indices) {
                val button = items[i] as? SheetButton ?: continue
                val choice = UserChoice.entries[minOf(order++, 1)]
                if (button.action == null) {
                    items[i] = SheetButton(button.title, button.index, button.layoutRes, button.result, { _: Any? -> voting.state.tryEmit(choice) })
                }
            }
            Unit
        }).show(screen, screen as? SheetHost)
    }
}
