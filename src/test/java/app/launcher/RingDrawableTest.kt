package app.launcher

import android.graphics.Color
import android.graphics.Rect
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RingDrawableTest {
    @Test
    fun sizesTheCirclesFromTheBoundsWidth() {
        val ring = RingDrawable(Color.RED)
        ring.bounds = Rect(0, 0, 96, 120)
        assertEquals(48f, ring.centerX, 0f)
        assertEquals(60f, ring.centerY, 0f)
        assertEquals(32f, ring.outerRadius, 0.001f)
        assertEquals(41f, ring.innerRadius, 0.001f)
        assertEquals(6f, ring.strokePaint.strokeWidth, 0.001f)
    }
}
