package app.launcher

import android.content.Context
import android.graphics.drawable.Drawable
import kotlin.coroutines.Continuation

/**
 * The icon loader of a dialog's shortcut preview, shown beside [label]: given the context, it gives
 * the launcher's own icon.
 */
class ShortcutPreview(
	@JvmField val label: String?,
	completion: Continuation<Any?>?,
	@JvmField val kind: Int,
) : ContentInvoker, SuspendFunction {
	override fun invoke(context: Any?, completion: Any?): Drawable? {
		val c = context as Context
		return c.packageManager.getApplicationIcon(c.packageName)
	}
}
