package app.launcher

import java.nio.ByteBuffer

/** Where a stored database comes from: it fetches the bytes of a given version. */
interface ObjectRef {
    suspend fun fetch(version: Int): Result<ByteBuffer>
}
