package app.launcher

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import java.io.ByteArrayOutputStream

/** The launcher's catalog of entries and the shortcuts waiting to be placed. */
class LauncherRepository(private val shortcutDao: Lazy<ShortcutDao?> = lazyOf(null)) {
    class Catalog {
        private val items = ArrayList<Any?>()

        fun add(item: Any?) = synchronized(items) { items.add(item) }

        fun snapshot(): List<Any?> = synchronized(items) { ArrayList(items) }
    }

    /**
     * The shortcuts that apps pinned to home, kept in the Shortcut table: read from it at first
     * use, so they outlive the process; a shortcut added here is stored after the others, and one
     * removed is deleted. Other items (a widget request's item) stay in memory only.
     */
    private inner class StoredShortcuts : AbstractMutableList<Any?>() {
        private val items: ArrayList<Any?> by lazy(LazyThreadSafetyMode.NONE) {
            ArrayList<Any?>(shortcutDao.value?.pinnedShortcuts().orEmpty().map { row ->
                PinnedShortcut(row.packageName, row.shortcutId, row.label, row.user, row.icon?.let(::decodeIcon)).also { it.id = row.id.toLong() }
            })
        }

        override val size: Int get() = items.size

        override fun get(index: Int): Any? = items[index]

        override fun add(index: Int, element: Any?) {
            val dao = shortcutDao.value
            // A shortcut pinned again (same app, id and user) is kept once.
            if (element is PinnedShortcut && items.any { it is PinnedShortcut && it.packageName == element.packageName && it.shortcutId == element.shortcutId && it.getUserSerial() == element.getUserSerial() }) return
            if (element is PinnedShortcut && element.id == 0L && dao != null) {
                element.id = dao.insertPinned(element.packageName, element.shortcutId, element.getUserSerial(), element.label,
                    element.getIcon()?.let(::encodeIcon), System.currentTimeMillis())
            }
            items.add(index, element)
        }

        override fun removeAt(index: Int): Any? {
            val element = items.removeAt(index)
            if (element is PinnedShortcut && element.id != 0L) shortcutDao.value?.delete(element.id)
            return element
        }

        // A shortcut put in another place (a drop on home) keeps it as its rank, the order the next start reads.
        override fun set(index: Int, element: Any?): Any? = items.set(index, element).also {
            if (element is PinnedShortcut && element.id != 0L) shortcutDao.value?.database?.openHelper?.writableDatabase?.execSQL("UPDATE Shortcut SET rank = ? WHERE id = ?", arrayOf<Any>(index, element.id))
        }
    }

    @JvmField
    val catalog = Catalog()

    @JvmField
    val pendingShortcuts: MutableList<Any?> = java.util.Collections.synchronizedList(StoredShortcuts())

    private fun encodeIcon(icon: Drawable): ByteArray? {
        val width = icon.intrinsicWidth.takeIf { it > 0 } ?: return null
        val height = icon.intrinsicHeight.takeIf { it > 0 } ?: return null
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        icon.setBounds(0, 0, width, height)
        icon.draw(Canvas(bitmap))
        return ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
    }

    @Suppress("DEPRECATION")
    private fun decodeIcon(bytes: ByteArray): Drawable? = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)?.let { BitmapDrawable(it) }
}
