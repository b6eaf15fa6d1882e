package app.launcher;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.ColorUtils;

/**
 * A generated icon: the text (initials) centred on the colour, in black on a light colour and
 * white on a dark one. options are the icon options of the caller (kept, not read here); defaults
 * is the callers' defaults mask and changes nothing here.
 */
public class LetterIconDrawable extends Drawable {
    public static final LetterIconFactory Companion = new LetterIconFactory();

    public final String text;
    public final ColorSpec color;
    public final Object options;
    private final Paint background = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect textBounds = new Rect();

    public LetterIconDrawable(String text, ColorSpec color, Object options, int defaults) {
        this.text = text;
        this.color = color;
        this.options = options;
        background.setColor(color.value);
        textPaint.setColor(ColorUtils.calculateLuminance(color.value | 0xff000000) > 0.5 ? Color.BLACK : Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        canvas.drawRect(b, background);
        // The text takes 40% of the icon's height (chosen).
        textPaint.setTextSize(Math.min(b.width(), b.height()) * 0.4f);
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        canvas.drawText(text, b.exactCenterX(), b.exactCenterY() - textBounds.exactCenterY(), textPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        background.setAlpha(alpha);
        textPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        background.setColorFilter(colorFilter);
        textPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
