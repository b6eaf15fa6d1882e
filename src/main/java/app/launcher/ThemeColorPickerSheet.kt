package app.launcher

import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dralalio.launcher.R

/** Picks the edited theme's accent among the wallpaper palette's colours. */
class ThemeColorPickerSheet(private val fragment: ThemeEditorFragment) {
    fun show() {
        val viewModel = fragment.viewModel
        val palette = viewModel.palette.value ?: return
        val colors = listOfNotNull(palette.primaryColor, palette.secondaryColor, palette.tertiaryColor).distinct()
        val labels = colors.map { color ->
            SpannableString("\u25CF  #%06X".format(color and 0xFFFFFF)).apply { setSpan(ForegroundColorSpan(color), 0, 1, 0) }
        }
        MaterialAlertDialogBuilder(fragment.requireContext())
            .setTitle(R.string.pref_theme_color)
            .setSingleChoiceItems(labels.toTypedArray<CharSequence>(), colors.indexOf(viewModel.accentColor.value.color)) { dialog, which ->
                viewModel.accentColor.value = AccentColor(colors[which])
                dialog.dismiss()
            }
            .setNegativeButton(R.string.button_cancel, null)
            .show()
    }
}
