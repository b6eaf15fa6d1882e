package app.launcher

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** Where the default-launcher reminder is announced when the user asks to set the launcher as default. */
class ReminderSource : PreloadBlocker {
    private val _reminders = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val reminders: SharedFlow<Unit> = _reminders

    override fun emitReminder() {
        _reminders.tryEmit(Unit)
    }
}
