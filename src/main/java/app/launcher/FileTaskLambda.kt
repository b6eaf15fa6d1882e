package app.launcher

import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The background file task that BillingCoroutine's image preview launches in edit mode, beside the
 * image load (kind 23). What it does with the previewed file is not known from its one caller (the
 * preview body has no caller either): it holds the controller and the file and does no work.
 */
class FileTaskLambda(
    val controller: PreviewController,
    val file: File,
    val completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    }
}
