@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.launcher

import android.content.Intent
import android.net.Uri
import dralalio.launcher.themes.ArtistInformation
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * The suspending click actions of ActionDispatcher3's sheets, run with the sheet's scope; kind 0
 * opens the artist's website.
 */
class IndexedSuspendClick(
    @JvmField val target: Any?,
    completion: Continuation<Any?>?,
    @JvmField val kind: Int,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    private var scope: DialogScope? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        IndexedSuspendClick(target, completion as Continuation<Any?>, kind).also { it.scope = value as DialogScope? }
            as Continuation<Unit>

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as IndexedSuspendClick).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        when (kind) {
            0 -> {
                val url = (target as ArtistInformation).websiteUrl ?: return Unit
                val context = scope!!.context
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
            else -> throw IllegalStateException("Unknown kind $kind")
        }
        return Unit
    }
}
