package app.launcher

import kotlinx.coroutines.flow.MutableStateFlow

class PromptManagerImpl : PromptManager {
    /** Whether a prompt waits to be shown; nothing here asks for one yet. */
    val shouldShow = MutableStateFlow(false)
}
