package app.launcher

import android.content.pm.LauncherApps
import android.view.ContextThemeWrapper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import dralalio.launcher.R
import dralalio.launcher.icon.IconShape
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

/**
 * The icon pick of an options sheet's app (its icon tapped): Default, the app's own icon, then each
 * installed icon pack that has an icon for it. A pick goes to OptionAction's default branch, which
 * keeps it as the app's custom icon against the pack the launcher uses (home draws it); the options
 * sheet waits on the pick.
 */
object IconPickerSheet {
    @JvmStatic
    fun show(holder: ItemOptionsHolder) {
        (holder.hostContext as LifecycleOwner).lifecycleScope.launch { show(holder.hostContext as ContextThemeWrapper, holder) }
    }

    private suspend fun show(screen: ContextThemeWrapper, holder: ItemOptionsHolder) {
        val item = holder.itemModel
        val component = item.component ?: return
        val launcherApps = screen.getSystemService(LauncherApps::class.java)
        val pm = screen.packageManager
        val own = launcherApps.getActivityList(component.packageName, item.user).firstOrNull { it.componentName == component }?.getIcon(0)
        val size = screen.resources.getDimensionPixelSize(R.dimen.default_app_icon_size)
        val packs = scanIconPacks(null, ScanContext(screen) { IconSettingsSheet.packInfo(pm, it) }).filterIsInstance<IconPackInfo>().mapNotNull { pack ->
            IconResolver.resolve(screen, pack.packageName, false, IconShape.getDefault())
                .loadIcon(ComponentKey(component, item.user), { null }, size, false)?.let { pack to it }
        }
        val app = AppItem(launcherApps.getApplicationInfo(component.packageName, 0, item.user), pm, item.user, null, DefaultStyleProvider())
        val controller = SheetController(LicenseStoreImpl(), ControllerScope(SupervisorJob() + Dispatchers.IO))
        val pick = OptionAction(app, controller, ApplyIconTask.launcherPack(), GlobalContext.get().getOrNull<HostState>(), 10)
        // A pick's id: "" the system's icon (the app's own), else the pack whose icon for the app it is.
        fun choose(id: String) = { _: Any? -> pick.invoke(holder, null, PickedResult(PickedIcon(id, false))) }
        val builder = { scope: Any? ->
            scope as DialogScope
            scope.setTitle(screen.getText(R.string.app_options_edit_icon), null)
            scope.addActionItem("", screen.getText(R.string.option_default), null, own, choose(""), 464)
            for ((pack, icon) in packs) scope.addActionItem(pack.packageName, pack.label, null, icon, choose(pack.packageName), 464)
        }
        holder.pending = builder
        BuilderSheet(builder).show(screen, screen as? SheetHost)
    }
}
