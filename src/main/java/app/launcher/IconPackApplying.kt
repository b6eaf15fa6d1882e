package app.launcher

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Java's door to IconPackManager.apply (a suspend function): the icon settings page's choice. */
object IconPackApplying {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun apply(manager: IconPackManager, pack: IconPack, continuation: Continuation<*>): Any? =
        suspend { applyToTheme(manager, pack) }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Boolean>)

    /** A pack the user chose (on the page, or the pack app asked): applied, and kept as the current theme's. */
    suspend fun applyToTheme(manager: IconPackManager, pack: IconPack): Boolean {
        keepInTheme { it.copy(pack = pack) }
        return manager.apply(pack)
    }

    /** The icons the user chose (the page's pack or size) become the current (edited) theme's: its row keeps them, and the start and the theme applied again read them, once the current theme is loaded (right after a start nothing may have loaded it yet). */
    @JvmStatic
    fun keepInTheme(change: (UiConfig) -> UiConfig) {
        val koin = org.koin.core.context.GlobalContext.get()
        kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Unconfined).launch {
            koin.get<ThemeApplier>().currentTheme.first { it != null }?.getOrNull()?.let { theme ->
                theme.live.state.value = theme.live.state.value.let { it.copy(icon = change(it.icon)) }
                kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.IO).launch { koin.get<ThemeRepository>().saveTheme(theme) }
            }
        }
    }
}
