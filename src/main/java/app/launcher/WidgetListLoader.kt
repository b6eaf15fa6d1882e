@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.launcher

import android.os.Build
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * The background load of the widget picker, run with withContext on the IO dispatcher. Kind 1
 * (WidgetPickerController): the installed widget providers of every user, system-hidden ones left
 * out, as the picker's preview rows sorted by label; tapping a row picks its widget.
 */
class WidgetListLoader(
    @JvmField val owner: Any?,
    completion: Continuation<Any?>?,
    @JvmField val kind: Int
) : SuspendLambda(2, completion), (CoroutineScope, Continuation<Any?>) -> Any? {

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        val picker = owner as WidgetPickerController
        val context = picker.widgetCreator.context
        val packageManager = context.packageManager
        // CHOSEN: previews are drawn at the providers' own pixel sizes (scale 1).
        val scale = ScaledNodeChange(1.0f)
        return picker.widgetCreator.getProviders(null, true).map { info ->
            val description = if (Build.VERSION.SDK_INT >= 31) info.loadDescription(context) else null
            val item = ItemInfo(info.loadLabel(packageManager) ?: info.provider.className, description, info, info.profile)
            WidgetPreviewBinder(item, PreviewClickListener { picker.pick(it) }, SectionContent.DEFAULT, scale)
        }.sortedBy { it.itemInfo.title.toString().lowercase() }
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return WidgetListLoader(owner, completion as Continuation<Any?>, kind) as Continuation<Unit>
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? {
        return (create(scope, completion) as WidgetListLoader).invokeSuspend(Result.success(Unit))
    }
}
