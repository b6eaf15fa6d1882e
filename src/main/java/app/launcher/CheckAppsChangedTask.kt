/*
 * Compares stored component records with the launcher's current activities and sorts their keys
 * into sets to upsert, remove, disable and hide. Current activities are indexed by key first. Each
 * stored record is then either matched and checked with TermsStore.isSame, or, if unmatched,
 * classified by its flag bits and last-update age. A profile check runs alongside and is awaited
 * only for unmatched records with flag 2.
 */
package app.launcher

import android.content.ComponentName
import android.content.pm.LauncherActivityInfo

import java.util.HashMap
import java.util.HashSet

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class CheckAppsChangedTask internal constructor(private val owner: TermsStore) {
    suspend fun invokeSuspend(scope: CoroutineScope): Any? {
        val repo = owner
        val session = repo.eventBus as DispatchContext
        val pm = repo.context.packageManager
        // Started right away, but only awaited for missing entries that carry flag 2
        val iconLoader = scope.async(block = ProfilesReadyCheck(repo))
        val prefs = repo.preferences
        val cutoffTime = prefs.getLong("dralalio.launcher.key.LAST_UPDATED_DB_TIME", 0L)
        val active = repo.coroutineScope.all
        val dbEntries = repo.repository.all
        val infoMap = HashMap<ComponentKey, LauncherActivityInfo>(dbEntries.size)
        val cache = session.getUserCache()
        val upserts = HashSet<ComponentKey>()
        val removed = HashSet<ComponentKey>()
        val unused = HashSet<ComponentKey>()
        val uninstalled = HashSet<ComponentKey>()
        val now = System.currentTimeMillis()
        // Both cutoffs are in milliseconds: with now = 1,000,000,000,000 the first cutoff is
        // 999,740,800,000, so older records qualify.
        val threeDays = now - 259200000L
        val twoWeeks = now - 1209600000L
        for (act in dbEntries) {
            val key = ComponentKey(act.componentName, session.getSerialNumber(act.user))
            // Every current key starts as an upsert; only matched keys whose isSame call returns
            // false are removed below.
            upserts.add(key)
            infoMap[key] = act
        }
        var changedSystem = true
        for (component in active) {
            val cn = ComponentName(component.packageName, component.className)
            val ck = ComponentKey(cn, component.user)
            val info = infoMap[ck]
            if (info == null) {
                if ((component.flags and 2) == 2) {
                    val exists = iconLoader.await()
                    if (!exists) {
                        // A false check clears changedSystem for the result, and the record joins
                        // no set.
                        changedSystem = false
                        continue
                    }
                }
                when {
                    (component.flags and 256) == 256 -> {
                        // A 256-flagged record is handled only here, so even when too recent to
                        // add it is never tested for flag 512.
                        if (threeDays > component.lastUpdatedDate) uninstalled.add(ck)
                    }
                    (component.flags and 512) == 512 -> {
                        if (twoWeeks > component.lastUpdatedDate) removed.add(ck)
                    }
                    else -> unused.add(ck)
                }
            } else {
                val pkgInfo = PackageUtils.getPackageInfo(pm, component.packageName)
                if (pkgInfo != null) {
                    val changed = TermsStore.isSame(info, component, pkgInfo, info.user, cache, cutoffTime, false)
                    // Matched keys with no package info stay in upserts.
                    if (!changed) upserts.remove(ck)
                }
            }
        }
        // The job may never have been awaited, so it is cancelled before returning.
        iconLoader.cancel(null)
        Log2.logger.logDebug("CheckAppsChangedTask: upsert=$upserts disable=$unused hide=$uninstalled remove=$removed")
        return AppsChangedResult(upserts, removed, unused, uninstalled, changedSystem)
    }
}
