package dralalio.launcher.ataglance.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import common.TimeEquality;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.temporal.ChronoField;
import java.util.Locale;

/**
 * A clock that draws the hours and, beside them, the minutes, each in its own paint; the minutes
 * sit horizontalSpacing to the right of the hours and verticalSpacing below their top.
 */
public final class HorizontalClockView extends View {
    public final Paint hoursPaint;
    public final Paint minutesPaint;
    public final Part hoursView = new Part();
    public final Part minutesView = new Part();
    public float horizontalSpacing;
    public float verticalSpacing;
    public boolean is24HourFormat = true;
    /** Starts at the epoch in UTC, so the clock reads 00:00 until a time is set. */
    public LocalDateTime time = LocalDateTime.ofEpochSecond(0, 0, ZoneOffset.UTC);

    public HorizontalClockView(Context context, AttributeSet attrs) {
        super(context, attrs, 0, 0);
        hoursPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        minutesPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        hoursView.setPaint(hoursPaint);
        minutesView.setPaint(minutesPaint);
        refreshClock();
    }

    /** One text of the clock, with the ink bounds of its digits in its paint. */
    public static final class Part {
        public Paint paint;
        public String text = "";
        public final Rect bounds = new Rect();

        public void setPaint(Paint paint) {
            this.paint = paint;
            measure();
        }

        public void setText(String text) {
            this.text = text;
            measure();
        }

        void measure() {
            if (paint != null) {
                paint.getTextBounds(text, 0, text.length(), bounds);
            }
        }
    }

    public final void setTime(LocalDateTime value) {
        if (!TimeEquality.sameTime(this.time, value)) {
            this.time = value;
            refreshClock();
        }
    }

    public final void set24HourFormat(boolean value) {
        if (this.is24HourFormat != value) {
            this.is24HourFormat = value;
            refreshClock();
        }
    }

    public final void setHoursTypeface(Typeface typeface) {
        hoursPaint.setTypeface(typeface);
        refreshClock();
    }

    public final void setMinutesTypeface(Typeface typeface) {
        minutesPaint.setTypeface(typeface);
        refreshClock();
    }

    public final void setColors(int primaryColor, int secondaryColor) {
        hoursPaint.setColor(primaryColor);
        minutesPaint.setColor(secondaryColor);
        invalidate();
    }

    /** Formats the time again and measures both texts. */
    public final void refreshClock() {
        int hour = is24HourFormat ? time.getHour() : time.get(ChronoField.CLOCK_HOUR_OF_AMPM);
        hoursView.setText(String.format(Locale.US, "%02d", hour));
        minutesView.setText(String.format(Locale.US, "%02d", time.getMinute()));
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float width = hoursView.bounds.width() + horizontalSpacing + minutesView.bounds.width();
        float height = Math.max(hoursView.bounds.height(), verticalSpacing + minutesView.bounds.height());
        int w = (int) Math.ceil(width) + getPaddingLeft() + getPaddingRight();
        int h = (int) Math.ceil(height) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSizeAndState(Math.max(w, getSuggestedMinimumWidth()), widthMeasureSpec, 0),
                resolveSizeAndState(Math.max(h, getSuggestedMinimumHeight()), heightMeasureSpec, 0));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        canvas.drawText(hoursView.text, left - hoursView.bounds.left, top - hoursView.bounds.top, hoursPaint);
        float minutesLeft = left + hoursView.bounds.width() + horizontalSpacing;
        canvas.drawText(minutesView.text, minutesLeft - minutesView.bounds.left,
                top + verticalSpacing - minutesView.bounds.top, minutesPaint);
    }
}
