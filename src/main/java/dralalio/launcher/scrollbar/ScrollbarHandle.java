package dralalio.launcher.scrollbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import app.launcher.SectionContent;
import app.launcher.TextSection;
import dralalio.launcher.R;

/**
 * The round handle beside the fast scrollbar, showing the letter of the section being scrolled
 * to in the accent colour.
 */
public final class ScrollbarHandle extends View {
    public int accentColor;
    public final Paint accentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public SectionContent currentSection;

    public ScrollbarHandle(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable bubble = new GradientDrawable();
        bubble.setShape(GradientDrawable.OVAL);
        bubble.setColor(0xFFFFFFFF);
        setBackground(bubble);
        accentPaint.setTextAlign(Paint.Align.CENTER);
        accentPaint.setTextSize(context.getResources().getDimension(R.dimen.scrollbar_text_size));
    }

    public final void setCurrentSection(SectionContent section) {
        this.currentSection = section;
        invalidate();
    }

    @Override public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (currentSection instanceof TextSection) {
            String text = ((TextSection) currentSection).text;
            float y = getHeight() / 2f - (accentPaint.descent() + accentPaint.ascent()) / 2f;
            canvas.drawText(text, getWidth() / 2f, y, accentPaint);
        }
    }
}
