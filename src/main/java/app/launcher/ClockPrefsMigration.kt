package app.launcher

import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import androidx.datastore.core.CorruptionException
import dralalio.launcher.ataglance.`NoClockStyle$Serialized`
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.context.GlobalContext

// A cached value for the payload's label wins; otherwise the fallback drawable is converted.
suspend fun resolveActionIcon(
    resolver: ActionIconResolver,
    payload: ClockFace,
    fallbackIcon: suspend () -> Drawable?,
): Int? {
    val override = resolver.actionIcons[payload.label]
    if (override != null) return override
    return fallbackIcon()?.let(resolver::wrapIcon)
}

suspend fun ClockPrefsMigration.migrateClockPrefs() {
    val prefs = prefs

    val controller: AtAGlanceStyleController = GlobalContext.get().get()
    val showClock = prefs.getBoolean("dralalio.launcher.key.SHOW_CLOCK", true)
    val swapWithWidget = prefs.getBoolean("dralalio.launcher.key.SWAP_CLOCK_WITH_WIDGET", false)

    val editor = prefs.edit()
    // Nothing to migrate while the clock shows or is swapped with the widget; the editor is still
    // applied.
    if (swapWithWidget || showClock) {
        editor.apply()
        return
    }

    // Clock was hidden: switch to the no-clock style and drop the old flag only if that worked.
    `NoClockStyle$Serialized`()
    val enabled: AtAGlanceTextStyle? = controller.styleParser.parse("D1E8BD54-4CA6-4B57-9089-72117E37053E")
    val sideEffect = when (enabled) {
        null -> false
        else -> controller.persistStyle(enabled)
    }

    // SHOW_CLOCK is kept unless the style was found and enabled, so a failed migration is retried
    // next time.
    if (sideEffect) {
        editor.remove("dralalio.launcher.key.SHOW_CLOCK")
    }
    editor.apply()
}

// Rereads the stored data; if it is corrupt, writes back the data held so far instead.
suspend fun <T> rereadOrRewrite(
    store: FileDataStore<T>,
    newData: Ref.ObjectRef<T>,
    version: Ref.IntRef,
) {
    try {
        newData.element = store.readDataFromFile()
        version.element = store.coordinator.getVersion()
    } catch (e: CorruptionException) {
        // On corruption the held data replaces the file, and the version comes from that write
        // rather than the coordinator.
        version.element = store.writeData(newData.element, true)
    }
}

suspend fun <T> transformAndWrite(
    store: FileDataStore<T>,
    callerContext: CoroutineContext,
    transform: suspend (T) -> T,
): T {
    val curData = store.readDataOrRecover(true)
    // The transform runs in the caller's context, not the store's.
    val newData = withContext(callerContext) { transform(curData.value) }
    // The transform must not mutate curData.value; a hash differing from the one recorded at read
    // time means it did, and the write is refused.
    if ((curData.value?.hashCode() ?: 0) != curData.valueHash) {
        throw IllegalStateException("Data in DataStore was mutated but DataStore is only compatible with Immutable types.")
    }
    // Equal data skips the write, so an unchanged transform costs no disk I/O or version bump.
    if (curData.value != newData) {
        store.writeData(newData, true)
    }
    return newData
}

/** Moves the old clock settings over to the at-a-glance styles; they are read from [prefs]. */
class ClockPrefsMigration(val prefs: SharedPreferences) {
    /**
     * Runs [migrateClockPrefs] on [scope], on the main thread (the style controller tells the home
     * screen). The upgrade runner (PreferencesSource) starts it.
     */
    fun start(scope: CoroutineScope): Job = scope.launch(Dispatchers.Main) { migrateClockPrefs() }
}
