package app.launcher

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Tells the provider of each change of the licence. */
fun ProfileSource.addChangeListener(listener: OnboardingContentProvider) {
    (this as CalendarSettings).contentProviders.add(listener)
}

/** Whether the licence enables the pro features, as a flow. */
fun ProfileSource.isEnabled(): StateFlow<Boolean> = MutableStateFlow((this as CalendarSettings).isEnabled())
