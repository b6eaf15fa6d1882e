@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.launcher

import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * The background file task that BillingCoroutine's image preview launches in edit mode, beside the
 * image load (kind 23). In edit mode the previewed file is the one the edit is written to, so the
 * task makes it ready for writing: it creates the file's folder and the file if they are missing and
 * marks the file as touched now (its modification time), so the preview's file is current.
 */
class FileTaskLambda(
    @JvmField val controller: PreviewController,
    @JvmField val file: File,
    completion: Continuation<Any?>?,
    @JvmField val kind: Int,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        FileTaskLambda(controller, file, completion as Continuation<Any?>, kind) as Continuation<Unit>

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as FileTaskLambda).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        try {
            file.parentFile?.mkdirs()
            if (!file.exists()) {
                file.createNewFile()
            }
            file.setLastModified(System.currentTimeMillis())
        } catch (e: java.io.IOException) {
            // The preview still shows the image; the edit is written when the file can be made.
        }
        return Unit
    }
}
