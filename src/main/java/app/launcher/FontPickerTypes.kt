package app.launcher

import android.content.Context

/** Something whose content is loaded by key. */
interface KeyedItem {
    fun key(): Any?
}

/** Gives the text style of each place a font is shown in. */
interface TextStyleProvider {
    fun styleFor(context: Context, index: Int): TextStyle2
}

/** The settings screen a font preview is built in; textStyleProvider holds its TextStyleProvider. */
interface SettingsScope {
    val textStyleProvider: Lazy<Any?>
}

/** The screen that starts an icon export. */
interface IconExportHost

/** A step that turns a value into another, suspending through the continuation it is given. */
interface SuspendTransform {
    fun transform(value: Any?, continuation: kotlin.coroutines.Continuation<Any?>): Any?
}

/** A collector that fails: collecting into it throws error. */
class FailedCollector(@JvmField val error: Throwable) : ValueCollector {
    override suspend fun emit(value: Any?) = throw error
}
