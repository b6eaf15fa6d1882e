package app.launcher

import android.content.Intent
import android.content.pm.PackageManager
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dralalio.launcher.R
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get

/** Picks one of the installed icon packs (apps answering the common icon pack intent). */
class IconPackPickerSheet(private val fragment: ThemeEditorFragment) {
    fun show() {
        val packageManager = fragment.requireContext().packageManager
        val packs = packageManager.queryIntentActivities(Intent("org.adw.launcher.THEMES"), PackageManager.GET_META_DATA)
            .map { IconPackRef(it.activityInfo.packageName, it.loadLabel(packageManager).toString()) }
            .distinctBy { it.packageName }
        val manager = fragment.get<IconPackManager>()
        val current = packs.indexOfFirst { it.packageName == manager.getCurrentIconPackPackage() }
        MaterialAlertDialogBuilder(fragment.requireContext())
            .setTitle(R.string.installed_icon_packs)
            .setSingleChoiceItems(packs.map { it.displayName as CharSequence? }.toTypedArray(), current) { dialog, which ->
                fragment.lifecycleScope.launch { manager.apply(packs[which]) }
                dialog.dismiss()
            }
            .setNegativeButton(R.string.button_cancel, null)
            .show()
    }
}
