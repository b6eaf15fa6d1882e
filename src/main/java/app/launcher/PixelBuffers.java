package app.launcher;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * Scratch buffers for measuring an icon's visible shape: an alpha bitmap of size x size, its bytes,
 * and the left and right border of the shape in each row.
 */
public final class PixelBuffers {
    public final int size;
    public final Bitmap bitmap;
    public final Canvas canvas;
    public final byte[] bytes;
    public final float[] leftBorder;
    public final float[] rightBorder;

    public PixelBuffers(int iconSize) {
        this.size = iconSize * 2;
        this.bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ALPHA_8);
        this.canvas = new Canvas(bitmap);
        this.bytes = new byte[size * size];
        this.leftBorder = new float[size];
        this.rightBorder = new float[size];
    }

    /**
     * Turns the border rows topY..bottomY into a convex outline (direction 1 for the left border,
     * -1 for the right), filling rows without pixels by straight lines.
     */
    public static void makeConvex(int direction, int topY, int bottomY, float[] border) {
        float[] angles = new float[border.length - 1];
        int last = -1;
        float lastAngle = Float.MAX_VALUE;
        for (int i = topY + 1; i <= bottomY; i++) {
            if (border[i] <= -1) {
                continue;
            }
            int start;
            if (lastAngle == Float.MAX_VALUE) {
                start = topY;
            } else {
                float angle = (border[i] - border[last]) / (i - last);
                start = last;
                // A concave turn walks back until the line from start to i is convex again.
                if ((angle - lastAngle) * direction < 0) {
                    while (start > topY) {
                        start--;
                        angle = (border[i] - border[start]) / (i - start);
                        if ((angle - angles[start]) * direction >= 0) {
                            break;
                        }
                    }
                }
            }
            lastAngle = (border[i] - border[start]) / (i - start);
            for (int j = start; j < i; j++) {
                angles[j] = lastAngle;
                border[j] = border[start] + lastAngle * (j - start);
            }
            last = i;
        }
    }
}
