package app.launcher

import android.content.Context
import java.io.OutputStream
import kotlin.coroutines.Continuation

/** Saves a file into a public media collection, writing it with writer; completion is unused. */
class MediaStoreSaveTask(
    private val context: Context,
    private val name: String,
    private val collection: MediaCollection,
    private val relativePath: String?,
    private val mimeType: String?,
    private val writer: Any,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: Any?): Any? = CompatSupport.saveFile(
        context, name, StorageType.valueOf(collection.name), relativePath, mimeType,
        writer as suspend (OutputStream) -> Unit
    )
}
