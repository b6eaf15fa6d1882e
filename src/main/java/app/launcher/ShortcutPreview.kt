package app.launcher

import android.content.Context
import android.graphics.drawable.Drawable
import kotlin.coroutines.Continuation

/**
 * The icon loader of a dialog's shortcut preview, shown beside [label]: given the context, it gives
 * the launcher's own icon, or the [icon] it was made with.
 */
class ShortcutPreview(
	@JvmField val label: String?,
	completion: Continuation<Any?>?,
	@JvmField val kind: Int,
) : ContentInvoker, SuspendFunction {
	/** The icon to show instead of the launcher's own: the permission-required sheet's (CaseLambda 11). */
	@JvmField var icon: Drawable? = null

	constructor(icon: Drawable, requester: PermissionRequester, completion: Continuation<Any?>?, kind: Int) : this(null, completion, kind) {
		this.icon = icon
	}

	override fun invoke(context: Any?, completion: Any?): Drawable? {
		val c = context as Context
		return icon ?: c.packageManager.getApplicationIcon(c.packageName)
	}
}
