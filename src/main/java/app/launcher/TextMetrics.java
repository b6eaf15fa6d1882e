/*
 * Measures digits with a Paint: the text bounds of the digits and colon for vertical centring, and
 * the width of the widest digit.
 */
package app.launcher;

import android.graphics.Paint;
import android.graphics.Rect;

public final class TextMetrics {
    public static final TextMetricsCompanion Companion = new TextMetricsCompanion();
    public final Rect bounds = new Rect();
    public float maxDigitWidth;

    public final int getBaselineOffset() {
        // With bounds top -20 and bottom 5, the height is 25 and 12 - 5 = 7: the baseline shift
        // below a centre line that centres the glyphs.
        return (this.bounds.height() / 2) - this.bounds.bottom;
    }

    public final void measureDigits(Paint paint) {
        paint.getTextBounds("1234567890:", 0, 11, this.bounds);
        float[] fArr = new float[10];
        paint.getTextWidths("1234567890", fArr);
        float f = fArr[0];
        int i = 1;
        while (true) {
            f = Math.max(f, fArr[i]);
            if (i == 9) {
                break;
            }
            i++;
        }
        this.maxDigitWidth = f;
    }
}
