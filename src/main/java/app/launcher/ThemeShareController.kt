/*
 * Turns theme sharing through ThemeShareService into screen actions. An export hands the produced
 * file to a system share chooser. Export failures with a known cause become an error sheet posted
 * through the view, and all others go to errorHandler. Imports, either pending or from a Uri, go
 * through handleResult. It opens the themes screen on success, ignores cancellation and asks
 * before forcing a theme that needs a newer app version. Click-triggered exports run in the
 * controller's MainScope, on the main thread.
 */
package app.launcher

import android.content.Context
import android.content.Intent
import android.net.Uri
import dralalio.launcher.R
import dralalio.launcher.themes.ThemesActivity
import dralalio.launcher.theming.sharing.ThemeSharingException
import dralalio.launcher.theming.sharing.ThemeShareService
import dralalio.launcher.ui.HomeActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class ThemeShareController(
    private val themeSharer: ThemeShareService,
    private val errorHandler: CallState,
    private val view: CollectorHost,
    private val dispatcher: Collector,
) {
    /** The controller's own coroutine scope: share work launched in it lives as long as the controller. */
    @JvmField
    val scope: CoroutineScope = MainScope()

    /** A tapped share view exports the current theme from the activity the view is shown in. */
    @JvmField
    val viewHandler: ViewClickHandler = ViewClickHandler { view ->
        val activity = view.context as? BaseActivity
        // Views whose context is not a BaseActivity are ignored, because the export needs an
        // activity for strings and for starting the chooser.
        if (activity != null) {
            // The export suspends, so it is launched in the controller scope rather than run
            // inside the click callback.
            scope.launch { exportTheme(activity) }
        }
    }

    /**
     * Suspends until the service has produced the theme file or failed, then either shares the
     * file or shows or reports the failure; nothing is returned to the caller.
     */
    suspend fun exportTheme(activity: BaseActivity) {
        themeSharer.exportTheme().onSuccess { file ->
            val intent = ShareIntents.forFile(
                context = activity,
                file = file,
                text = activity.getString(
                    R.string.share_theme_default_message,
                    "https://app.example/get",
                ),
            )
            // A chooser with a null title wraps the file intent so the user picks the receiving
            // app.
            CompatUtils.startActivityOrShowToast(
                Intent.createChooser(
                    intent,
                    null,
                ),
                activity,
                null,
            )
        }.onFailure { error ->
            val sharingError = error as ThemeSharingException
            // Errors with a known fix get a dedicated dialog, everything else is reported.
            val errorInfo = when (sharingError) {
                is ThemeSharingException.ExternalWallpaper -> ThemeShareErrorInfo(
                    R.drawable.ic_ip_act_wallpaper,
                    activity.getText(R.string.theme_share_error_external_wallpaper_title),
                    activity.getText(R.string.theme_share_error_external_wallpaper_description),
                    activity.getText(R.string.theme_share_error_external_wallpaper_fix),
                    "https://help.app.example/article/194-fix-theme-wallpaper",
                )

                is ThemeSharingException.SystemFont -> ThemeShareErrorInfo(
                    R.drawable.ic_ip_act_font,
                    activity.getText(R.string.theme_share_error_system_font_title),
                    activity.getText(R.string.theme_share_error_system_font_description),
                    activity.getText(R.string.theme_share_error_system_font_fix),
                    null,
                )

                is ThemeSharingException.IconPackStudio -> ThemeShareErrorInfo(
                    R.drawable.ic_ip_cat_icon_pack,
                    activity.getText(R.string.theme_share_error_invalid_icon_pack_title),
                    activity.getText(R.string.theme_share_error_icon_pack_studio_description),
                    activity.getText(R.string.theme_share_error_invalid_icon_pack_fix),
                    null,
                )

                else -> null
            }
            // Only the external wallpaper, system font and icon pack studio cases map to a sheet;
            // any other failure is reported with a null first argument.
            if (errorInfo != null) {
                // The helper posts ShowShareError as SwitchAction 14 carrying this errorInfo.
                view.dispatch {
                    ShowShareError(errorInfo = errorInfo)
                }
            } else {
                errorHandler.reportError(null, sharingError)
            }
        }
    }

    /**
     * Shared by both import paths; a successful result opens the themes screen for the imported
     * theme's id.
     */
    fun handleResult(
        context: Context,
        result: Result<SizeKey>,
    ) {
        result.onSuccess { theme ->
            ThemesActivity.open(2, context, theme.id)
        }.onFailure { error ->
            when (val sharingError = error as ThemeSharingException) {
                is ThemeSharingException.Cancelled -> Unit
                is ThemeSharingException.NewerAppVersion -> {
                    // This effect is not a ShowShareError, so the helper posts it as SwitchAction
                    // 13 with no payload.
                    view.dispatchStateAction {
                        // Forcing the import sends it again through dispatcher with the
                        // version-check argument set to true.
                        ShowNewerAppVersionError(
                            onForceImport = {
                                dispatcher.dispatch(ImportThemeFromStateWithVersionCheck(true))
                            },
                        )
                    }
                }

                else -> errorHandler.reportError(null, sharingError)
            }
        }
    }

    /**
     * Imports the theme the service holds as pending and routes the outcome through handleResult.
     */
    suspend fun importPendingTheme(activity: BaseActivity) {
        handleResult(activity, themeSharer.importPendingTheme())
    }

    /**
     * Imports the theme at uri; the HomeActivity also serves as the Context that handleResult
     * needs.
     */
    suspend fun importTheme(activity: HomeActivity, uri: Uri) {
        handleResult(activity, themeSharer.importTheme(uri))
    }
}

/** Shows a dialog effect on the screen that follows the screen's model: a share error's sheet (SwitchAction 14), else the newer-version question (SwitchAction 13). */
private fun CollectorHost.dispatch(effect: () -> Any) {
    (this as ReportSink).post(when (val shown = effect()) { is ShowShareError -> SwitchAction(14, shown.errorInfo) else -> SwitchAction(13, null) })
}

/**
 * Identical to dispatch: the effect's type, not the helper chosen, decides which SwitchAction is
 * posted.
 */
private fun CollectorHost.dispatchStateAction(effect: () -> Any) = dispatch(effect)
