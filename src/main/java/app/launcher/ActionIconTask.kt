package app.launcher

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import kotlin.coroutines.Continuation

/** Draws the voting action's icon into a bitmap; completion and kind are unused. */
class ActionIconTask(
    @JvmField val controller: IconVotingController,
    private val icon: IconSpec,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (Any?) -> Any? {
    override suspend fun invoke(scope: Any?): Any? {
        val drawable = icon.drawable?.mutate() ?: return null
        val width = drawable.intrinsicWidth.coerceAtLeast(1)
        val height = drawable.intrinsicHeight.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.rotate(icon.rotation, width / 2f, height / 2f)
        drawable.setBounds(0, 0, width, height)
        drawable.setTint(icon.tint)
        drawable.setTintMode(PorterDuff.Mode.SRC_IN)
        drawable.draw(canvas)
        icon.badge?.let {
            it.setBounds(width / 2, height / 2, width, height)
            it.draw(canvas)
        }
        return bitmap
    }
}
