package app.launcher

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * The community themes sheet's actions (SwitchAction 15) on the themes screen's ThemeShareController:
 * kind 0 shares the current theme (exportTheme: the theme file through the system's chooser), kind 1
 * imports the theme waiting to be imported (importPendingTheme). Both run on the sheet's activity.
 */
class ShareAction(@JvmField val screen: HelpThemesScreen, @JvmField val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, result: Any?): Any? {
        val activity = (scope as DialogScope).context as? BaseActivity ?: return Unit
        val controller = screen.extra as ThemeShareController
        activity.lifecycleScope.launch {
            if (kind == 0) controller.exportTheme(activity) else controller.importPendingTheme(activity)
        }
        return Unit
    }
}
