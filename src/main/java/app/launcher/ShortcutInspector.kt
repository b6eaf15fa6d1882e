package app.launcher

import android.content.pm.LauncherApps
import android.os.Process

/** Lists the pinned shortcuts of all apps, for a debug dialog on the host. */
class ShortcutInspector(val repository: ShortcutRepository, val dialogHost: DialogScope) {
    suspend fun loadEntries(): List<String> {
        val launcherApps = repository.context.getSystemService(LauncherApps::class.java) ?: return emptyList()
        if (!launcherApps.hasShortcutHostPermission()) return emptyList()
        val query = LauncherApps.ShortcutQuery().setQueryFlags(LauncherApps.ShortcutQuery.FLAG_MATCH_PINNED)
        return launcherApps.getShortcuts(query, Process.myUserHandle()).orEmpty()
            .map { "${it.`package`}/${it.id}: ${it.shortLabel}" }
    }
}
