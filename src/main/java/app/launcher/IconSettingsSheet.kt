package app.launcher

import android.content.pm.PackageManager
import android.view.ContextThemeWrapper
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.pm.PackageInfoCompat
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

/** Opens the icon settings page (IconSettingsPage) over a screen: the Anycons styles and the installed icon packs, shape and size. */
object IconSettingsSheet {
    suspend fun show(screen: ContextThemeWrapper) {
        val koin = GlobalContext.get()
        val page = koin.get<IconPage>()
        val pm = screen.packageManager
        // The built-in styles are the page's Anycons packs.
        val packs = scanIconPacks(null, ScanContext(screen) { pkg -> packInfo(pm, pkg) })
            .map { ((it as? SuggestionItem)?.value as? AnyconsStyleOption)?.let(::StyleWrapper) ?: it }
        val current = packs.filterIsInstance<IconPackInfo>().firstOrNull { it.packageName == page.packs.getCurrentIconPackPackage() }
            ?: packs.filterIsInstance<StyleWrapper>().firstOrNull { AnyconsPack(it.id) == page.packs.snapshot() }
        page.host = screen
        // 0 missing icons (the count of apps without an icon in the pack is not made yet).
        @Suppress("UNCHECKED_CAST")
        val builder = IconSettingsPage(page, 0, current, packs, true, FlagHolder(), koin.get(), CollectorScope(null)) as Function1<Any?, Any?>
        BuilderSheet(builder).show(screen, screen as? SheetHost)
    }

    /** Opens the page over a screen from a plain call (a tap on the icon assistant sheet's switch row text), while the screen lives. */
    @JvmStatic
    fun open(screen: AppCompatActivity) {
        screen.lifecycleScope.launch { show(screen) }
    }

    /** An installed icon pack's details; null when the package can't be read. */
    fun packInfo(pm: PackageManager, pkg: String): IconPackInfo? = try {
        val info = pm.getPackageInfo(pkg, 0)
        val label = info.applicationInfo?.loadLabel(pm)?.toString() ?: pkg
        IconPackInfo(PackageInfoCompat.getLongVersionCode(info), pkg, label, true)
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }
}
