package app.launcher

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Java's door to IconPackManager.apply (a suspend function): the icon settings page's choice. */
object IconPackApplying {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun apply(manager: IconPackManager, pack: IconPack, continuation: Continuation<*>): Any? =
        suspend {
            // The chosen pack becomes the current (edited) theme's: its row keeps it, and the start applies it again.
            val koin = org.koin.core.context.GlobalContext.get()
            koin.get<ThemeApplier>().currentTheme.value?.getOrNull()?.let { theme ->
                theme.live.state.value = theme.live.state.value.let { it.copy(icon = it.icon.copy(pack = pack)) }
                kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) { koin.get<ThemeRepository>().saveTheme(theme) }
            }
            manager.apply(pack)
        }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Boolean>)
}
