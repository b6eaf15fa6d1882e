package app.launcher

import android.graphics.Typeface
import android.net.Uri
import androidx.lifecycle.lifecycleScope
import dralalio.launcher.R
import dralalio.launcher.text.FontManager
import dralalio.launcher.text.RemoteFont
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.get
import java.io.File

/**
 * The theme editor's font row: the built-in font chooser (ThemeMapping 4 over FontCatalog.fonts),
 * headed by the system font. The font picked becomes the launcher's and the edited theme's: a
 * bundled one at once (Josefin Sans, the Pro font, needs pro), another catalogue font from the font
 * server (fonts/<key with dashes>/regular.ttf) under the "Downloading fonts…" sheet first; Add font
 * imports a font file the user picks.
 */
class BuiltInFontChooser(private val fragment: ThemeEditorFragment) : FontChooserHost {
    private val fontManager get() = fragment.get<FontManager>()

    fun show() {
        @Suppress("UNCHECKED_CAST") val fonts = FontCatalog.fonts as List<FontEntry>
        val selected = when (fontManager.getFontType()) {
            2 -> fonts.firstOrNull { bundledFont(it) == fontManager.getSelectedFontId() }
            4 -> fonts.firstOrNull { remoteFont(it).id == fontManager.getRemoteFontLabel() }
            else -> null
        }
        val activity = fragment.requireActivity()
        BuilderSheet({ scope: Any? ->
            scope as DialogScope
            scope.addOptionItem(SYSTEM, "System", null, null, Callback { _, _ -> scope.selectItem(SYSTEM); Unit }, fontManager.getFontType() == 0, 44)
            ThemeMapping(this, selected, fontManager, fonts, 4).invoke(scope)
            // The user's own font file, as the launcher's font sheet (CaseLambda 8) offers it.
            scope.addActionItem(AddFontIcon.INSTANCE, activity.getText(R.string.dialog_font_add_font), null, scope.createButton(R.drawable.ic_ip_act_add),
                Callback { _, _ -> scope.selectItem(AddFontIcon.INSTANCE); Unit }, 468)
            // Josefin Sans is marked as the Pro font; the sheet's pick goes to this host when it closes.
            @Suppress("UNCHECKED_CAST")
            (scope.buttons as ArrayList<Any?>).replaceAll { if (it is TileItem && it.id == "josefin_sans") it.copy(title = "${it.title} (Pro)") else it }
            scope.onDismiss = Callback { _, _ -> scope.selectedItem?.let { invoke(scope, it) }; Unit }
        }).show(activity, activity as? SheetHost)
    }

    override fun invoke(scope: Any?, picked: Any?): Any {
        when {
            picked == SYSTEM -> apply(0)
            picked == AddFontIcon.INSTANCE -> fragment.fontFileLauncher.launch("*/*")
            picked !is FontEntry -> Unit
            // Josefin Sans is the Pro font: picked without pro, the paywall shows and nothing is applied.
            picked.key == "josefin_sans" && !fragment.get<BillingState>().premiumState().isPremium -> fragment.get<Paywall>().showPaywall()
            bundledFont(picked) != 0 -> apply(bundledFont(picked))
            else -> download(remoteFont(picked))
        }
        return Unit
    }

    /** A remote catalogue font is fetched first (the downloading sheet shows while it must be), then applied. */
    private fun download(font: RemoteFont) {
        val activity = fragment.requireActivity()
        fragment.lifecycleScope.launch {
            val progress = if (FontManager.findDownloadedFont(fontManager, font) != null) null
            else DialogScope(activity as? SheetHost, activity, null).also { DialogActionDispatcher(1).invoke(it); it.show() }
            val file = fontManager.fetchRemoteFont(font)
            progress?.dismiss()
            file.onSuccess { fontManager.applyRemoteFont(font); keepInTheme(null) }
                .onFailure { fragment.get<ErrorHandler>().showError(null, it) }
        }
    }

    /** A font file picked for Add font, imported by LauncherTask 11, becomes the launcher's and the theme's font; one that is no font is refused with the sheet that tells so. */
    @Suppress("UNCHECKED_CAST")
    fun importFont(uri: Uri) {
        val activity = fragment.requireActivity()
        fragment.lifecycleScope.launch {
            val file = withContext(Dispatchers.IO, LauncherTask(fragment.get<FontImporter>(), uri, null, 11) as suspend CoroutineScope.() -> File?)
            if (file == null) DialogScope(activity as? SheetHost, activity, null).also { DialogActionDispatcher(0).invoke(it); it.show() }
            else { fontManager.applyFontFile(file, Typeface.createFromFile(file)); keepInTheme(null) }
        }
    }

    private fun apply(resId: Int) {
        fontManager.applySystemFont(resId)
        keepInTheme(if (resId == R.font.josefin_sans) ThemeFontConfiguration(JosefinFontOption, fragment.get<FontSettingsAdapter>().readSettings().getOrThrow().preferHybridMode) else null)
    }

    /**
     * The picked font becomes the edited theme's: its row keeps it (as IconPackApplying does for a pack);
     * Josefin Sans as itself (the stored settings read every bundled font as the default one, Work Sans).
     */
    private fun keepInTheme(font: ThemeFontConfiguration?) {
        fragment.viewModel.themeRepository.currentTheme.value?.getOrNull()?.let { theme ->
            theme.live.state.value = theme.live.state.value.copy(font = font ?: fragment.get<FontSettingsAdapter>().readSettings().getOrThrow())
            CoroutineScope(Dispatchers.IO).launch { fragment.get<ThemeRepository>().saveTheme(theme) }
        }
    }

    private companion object {
        const val SYSTEM = "system"

        /** The bundled font of a catalogue entry, 0 when it has none (it is a remote font). */
        fun bundledFont(font: FontEntry): Int = when (font.key) {
            "work_sans" -> R.font.work_sans_medium
            "josefin_sans" -> R.font.josefin_sans
            else -> 0
        }

        /** A catalogue font on the font server: its key with dashes, regular. */
        fun remoteFont(font: FontEntry) = RemoteFont(font.key.replace('_', '-'), "regular")
    }
}
