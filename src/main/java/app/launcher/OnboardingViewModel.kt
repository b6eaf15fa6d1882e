package app.launcher

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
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
}
