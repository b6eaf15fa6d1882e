package app.launcher

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.provider.Settings
import androidx.lifecycle.MutableLiveData
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

/**
 * The onboarding's state for the first start screen: the arguments it was started with, once they
 * are known, and the manager whose steps it moves on.
 */
class OnboardingViewModel(
	@JvmField val scope: CoroutineScope,
	@JvmField val dispatcher: CoroutineDispatcher,
	@JvmField val repository: Any?,
	@JvmField val manager: OnboardingManager,
) : Refreshable {
	/** The first start's arguments; null until they are published. */
	@JvmField val flow = MutableStateFlow<OnboardingArgs?>(null)

	/** Setup work the onboarding waits for before it starts; null when there is none. */
	@JvmField var job: CancellableJob? = null

	/** What a skipped onboarding refreshes. */
	@JvmField val state = MutableStateFlow<Refreshable>(this)

	/** Shows the prompts that follow the onboarding. */
	override suspend fun refresh() = withContext(dispatcher) { manager.showInitialPrompts() }

	/** The accessibility disclosure was accepted: its onboarding step is done. */
	fun onDisclosureAccepted() {
		manager.setOnboardingFlag(true, 2097152L)
	}

	/**
	 * The quick-lock tip's Learn more (ClickAction 4): the accessibility disclosure (once accepted,
	 * not again), as the lock action shows it (DefaultScreenLocker), then the accessibility settings;
	 * accepted, the tip's step is done and the double-tap lock is on.
	 */
	fun showLockDisclosure() {
		val disclosure = KoinJavaComponent.get<AccessibilityDisclosure>(AccessibilityDisclosure::class.java)
		KoinJavaComponent.get<AccessibilityState>(AccessibilityState::class.java).scope.launch {
			disclosure.acceptDisclosure(CommitCallback {
				onDisclosureAccepted()
				// the tip offers the double-tap lock: accepted, it is on, as the Features switch turns it on
				KoinJavaComponent.get<SharedPreferences>(SharedPreferences::class.java).edit()
					.putBoolean("dralalio.launcher.key.LOCK_SCREEN_ACTION_ENABLED", true).apply()
				val settings = Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
				CompatUtils.startActivityOrShowToast(settings, KoinJavaComponent.get<Context>(Context::class.java), null)
			})
		}
	}

	/** Work the onboarding's next step waits for (OnboardingDialogCheck mode 0). */
	class PendingTasks {
		private val tasks = CopyOnWriteArrayList<Job>()

		fun add(job: Job) {
			tasks.add(job)
		}

		suspend fun awaitTasks() = tasks.joinAll()
	}

	@JvmField val pendingTasks = PendingTasks()

	/** The onboarding's setup; done unless a setup replaces it. */
	@JvmField var setupJob: Job = Job().also { (it as CompletableJob).complete() }

	/** The onboarding screen's events; [pending] is raised before a new one is set. */
	class Events : MutableLiveData<OnboardingStepEvent>() {
		@JvmField val pending = AtomicBoolean(false)
	}

	/** Moves the onboarding screen on through its [events]. */
	class Navigator {
		@JvmField val events = Events()
	}

	@JvmField val navigator = Navigator()

	/** The set-as-default dialog: offered as the remote [settings] say; [showDialog] shows the prompt. */
	class CheckDialog(@JvmField val settings: SettingsStore, private val prompt: PromptController) {
		fun showDialog(force: Boolean) = prompt.showPrompt(force)
	}

	val checkDialog: CheckDialog by lazy {
		CheckDialog(KoinJavaComponent.get(SettingsStore::class.java), KoinJavaComponent.get(PromptController::class.java))
	}

	/** Whether this app is the default home app, asked when the dialog check runs. */
	val consentState: ConsentState
		get() = DefaultHomeState.of(KoinJavaComponent.get(Context::class.java))

	/** The terms the onboarding accepts: [markAsAccepted] stores the current version. */
	class TermsAcceptance(private val manager: TermsMigrationManager) {
		@JvmField var accepted = false

		fun markAsAccepted() = manager.saveAcceptedVersion(LaunchModeValues.V2)
	}

	val termsRepository: TermsAcceptance by lazy { TermsAcceptance(KoinJavaComponent.get(TermsMigrationManager::class.java)) }
}
