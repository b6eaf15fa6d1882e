package app.launcher

import kotlinx.coroutines.flow.MutableSharedFlow

/** Events that screens send to the launcher; themeApplied carries true once a theme was applied. */
class LauncherEvents {
    val themeApplied = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
}
