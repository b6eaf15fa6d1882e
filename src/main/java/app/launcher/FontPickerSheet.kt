package app.launcher

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dralalio.launcher.R
import dralalio.launcher.text.FontManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get

/** Picks the launcher's font among the built-in ones; 0 is the system font, Josefin Sans needs pro. */
class FontPickerSheet(private val fragment: ThemeEditorFragment) {
    fun show() {
        val fontManager = fragment.get<FontManager>()
        val fonts = intArrayOf(0, R.font.work_sans_medium, R.font.josefin_sans)
        val names = arrayOf<CharSequence>("System", "Work Sans", "Josefin Sans (Pro)")
        // The font in use is checked: the stored bundled font's id counts only while one is in use (type 2).
        val checked = when (fontManager.getFontType()) { 0 -> 0; 2 -> fonts.indexOf(fontManager.getSelectedFontId()); else -> -1 }
        MaterialAlertDialogBuilder(fragment.requireContext())
            .setTitle(R.string.dialog_font_header_built_in_fonts)
            .setSingleChoiceItems(names, checked) { dialog, which ->
                // Josefin Sans is the Pro font: picked without pro, the paywall shows and nothing is applied.
                if (fonts[which] == R.font.josefin_sans && !fragment.get<BillingState>().premiumState().isPremium) {
                    fragment.get<Paywall>().showPaywall()
                    dialog.dismiss()
                    return@setSingleChoiceItems
                }
                fontManager.applySystemFont(fonts[which])
                // The picked font becomes the edited theme's: its row keeps it (as IconPackApplying does for a pack);
                // Josefin Sans as itself (the stored settings read every bundled font as the default one, Work Sans).
                fragment.viewModel.themeRepository.currentTheme.value?.getOrNull()?.let { theme ->
                    val settings = fragment.get<FontSettingsAdapter>().readSettings().getOrThrow()
                    theme.live.state.value = theme.live.state.value.copy(font = if (fonts[which] == R.font.josefin_sans) ThemeFontConfiguration(JosefinFontOption, settings.preferHybridMode) else settings)
                    CoroutineScope(Dispatchers.IO).launch { fragment.get<ThemeRepository>().saveTheme(theme) }
                }
                dialog.dismiss()
            }
            .setNegativeButton(R.string.button_cancel, null)
            .show()
    }
}
