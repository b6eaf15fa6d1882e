package app.launcher

import kotlinx.coroutines.delay

// Runs one of two onboarding steps, chosen by mode: 0 waits for the pending work and then
// posts the next onboarding event, any other value handles the set-as-default dialog.
class OnboardingDialogCheck(val viewModel: OnboardingViewModel, val mode: Int) {
    suspend operator fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                // The event waits for the pending tasks and then the setup job, and is posted 100
                // ms after both finish.
                viewModel.pendingTasks.awaitTasks()
                viewModel.setupJob.join()
                delay(100L)
                val events = viewModel.navigator.events
                // The pending flag is raised before the event value is set.
                events.pending.set(true)
                events.setValue(OnboardingStepEvent())
            }
            else -> {
                // The dialog is shown only when the flag is set and consent has not been given.
                if (viewModel.checkDialog.settings.getBoolean("show_onboarding_set_as_default_dialog") == true) if (!viewModel.consentState.awaitValue()) viewModel.checkDialog.showDialog(true)
                // Terms are marked accepted whether or not the dialog was shown.
                viewModel.termsRepository.accepted = true
                viewModel.termsRepository.markAsAccepted()
            }
        }
    }
}
