package app.launcher

import dralalio.launcher.categorization.database.BinaryAppCategoryDatabaseException
import java.nio.BufferUnderflowException
import java.nio.ByteBuffer

/**
 * Decodes the binary app category database of a version: an entry count, then for each entry a
 * length-prefixed UTF-8 package name and its category id. The result maps package to category.
 */
class DatabaseDecoder(private val version: Int, private val buffer: ByteBuffer) {
    fun decode(): Result<Map<String, Int>> = try {
        val data = buffer.duplicate()
        val count = data.getInt()
        if (count < 0) throw BinaryAppCategoryDatabaseException("Negative entry count in version $version")
        val categories = LinkedHashMap<String, Int>(count)
        repeat(count) {
            val name = ByteArray(data.getShort().toInt() and 0xFFFF)
            data.get(name)
            categories[String(name, Charsets.UTF_8)] = data.getInt()
        }
        Result.success(categories)
    } catch (e: BufferUnderflowException) {
        Result.failure(BinaryAppCategoryDatabaseException("Truncated category database version $version", e))
    } catch (e: BinaryAppCategoryDatabaseException) {
        Result.failure(e)
    }
}
