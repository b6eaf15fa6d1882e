package dralalio.launcher.ataglance.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.launcher.ThemeColors;
import dralalio.launcher.R;

import java.time.LocalDateTime;

/** A round clock face with hour and minute hands, drawn in the style set by setStyle. */
public final class AnalogClockView extends View {
    public static final AnalogClockViewCompanion Companion = new AnalogClockViewCompanion();

    public final Paint facePaint = newPaint(Paint.Style.STROKE);
    public final Paint handPaint = newPaint(Paint.Style.FILL_AND_STROKE);
    public LocalDateTime time = LocalDateTime.now();
    public int style;

    public AnalogClockView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        float density = getResources().getDisplayMetrics().density;
        facePaint.setStrokeWidth(2.0f * density);
        handPaint.setStrokeWidth(3.0f * density);
        // The face and hands stand on the wallpaper in its text colour, as the date under them.
        int onWallpaperColor = ThemeColors.resolveColor(context, R.attr.onWallpaperColor, null, 6);
        facePaint.setColor(onWallpaperColor);
        handPaint.setColor(onWallpaperColor);
    }

    private static Paint newPaint(Paint.Style style) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(style);
        paint.setStrokeCap(Paint.Cap.ROUND);
        return paint;
    }

    public final void setTime(LocalDateTime value) {
        if (!value.equals(this.time)) {
            this.time = value;
            invalidate();
        }
    }

    public final void setStyle(int value) {
        if (this.style != value) {
            this.style = value;
            invalidate();
        }
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        float cx = getWidth() / 2.0f;
        float cy = getHeight() / 2.0f;
        float radius = Math.min(cx, cy) - facePaint.getStrokeWidth();
        if (radius <= 0) {
            return;
        }
        canvas.drawCircle(cx, cy, radius, facePaint);
        float minutes = time.getMinute() + time.getSecond() / 60.0f;
        drawHand(canvas, cx, cy, radius * 0.5f, ((time.getHour() % 12) + minutes / 60.0f) * 30.0f);
        drawHand(canvas, cx, cy, radius * 0.8f, minutes * 6.0f);
    }

    private void drawHand(Canvas canvas, float cx, float cy, float length, float degrees) {
        double angle = Math.toRadians(degrees);
        canvas.drawLine(cx, cy, cx + (float) (Math.sin(angle) * length), cy - (float) (Math.cos(angle) * length), handPaint);
    }
}
