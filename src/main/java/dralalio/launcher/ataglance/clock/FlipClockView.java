/*
 * Draws a flip-style clock as two square cards: upperHalf holds the hour's two digits and
 * lowerHalf the minute's, and updateLayout places them side by side, squareDistance apart, on the
 * content bottom. Drawing is cached in Paths. buildDivider makes a horizontal band, and
 * buildBackground and buildDigits subtract it from the rounded cards and the glyph outlines, so
 * the divider must be rebuilt first. Setters check and store their value, then rebuild only what
 * it affects. updateTime formats the timeText that buildDigits reads, and onDraw just fills the
 * two cached paths.
 */
package dralalio.launcher.ataglance.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import app.launcher.ColorCompat;
import app.launcher.LazyFactory;
import app.launcher.TextMetrics;
import common.TimeEquality;

import dralalio.launcher.R;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.temporal.ChronoField;

import java.util.Arrays;
import java.util.Locale;

public final class FlipClockView extends View {
  public final Paint backgroundPaint;
  public final Paint textPaint;
  public final RectF upperHalf;
  public final RectF lowerHalf;
  public final Path backgroundPath;
  public final Path digitsPath;
  public final Path glyphPath;
  public final Path dividerPath;
  public final TextMetrics textMetrics;
  public final float digitInset;
  public float cardSize;
  public float squareDistance;
  public float backgroundCornerRadius;
  public float dividerHeight;
  public LocalDateTime time;
  public boolean is24HourFormat;
  public String timeText;


  /**
   * Turns one char into an outline centred on centerX (the text paint aligns CENTER) with its
   * baseline at centerY, using glyphPath as scratch, then appends it to digitsPath; callers rewind
   * digitsPath first.
   */
  public static final void appendGlyph(FlipClockView view, char c, float centerX, float centerY) {
    view.glyphPath.rewind();
    view.textPaint.getTextPath(String.valueOf(c), 0, 1, centerX, centerY, view.glyphPath);
    view.digitsPath.addPath(view.glyphPath);
  }

  /**
   * The band spans the full view width, is dividerHeight tall and is centred on upperHalf's centre
   * line; both cards share top and bottom, so it crosses both. A zero height leaves the path
   * empty, so the DIFFERENCE ops change nothing.
   */
  public final void buildDivider(int width) {
      this.dividerPath.rewind();
      if (this.dividerHeight <= 0.0F) {
          return;
      } else {
          RectF upperHalf = this.upperHalf;
          float centerY = upperHalf.centerY();
          float dividerHeight = this.dividerHeight;
          float two = (float)2;
          float top = centerY;
          centerY = upperHalf.centerY();
          this.dividerPath.addRect((float)0, top - dividerHeight / two, (float)width, this.dividerHeight / two + centerY, Path.Direction.CW);
      }
  }

  /**
   * w and h only gate the work (either being 0, as before the first layout, skips it); the content
   * box itself comes from getWidth/getHeight minus padding.
   */
  public final void updateLayout(int w, int h) {
    if (w > 0 && h > 0) {
        float width = (float)this.getWidth() - (float)this.getPaddingLeft() - (float)this.getPaddingRight();
        float height = (float)this.getHeight() - (float)this.getPaddingTop() - (float)this.getPaddingBottom();
        float centreX = width / (float)2 + (float)this.getPaddingLeft();
        // Each card is square: half the width left after the gap, capped by the height. For
        // example, 200 wide, gap 6 and 120 tall give min(97, 120) = 97.
        this.cardSize = Math.min((width - this.squareDistance) / (float)2, height);
        this.upperHalf.right = centreX - this.squareDistance / (float)2;
        this.upperHalf.left = this.upperHalf.right - this.cardSize;
        // Cards rest on the bottom padding edge, so any surplus height stays above them.
        this.upperHalf.bottom = (float)(h - this.getPaddingBottom());
        this.upperHalf.top = this.upperHalf.bottom - this.cardSize;
        this.lowerHalf.left = this.squareDistance / (float)2 + centreX;
        this.lowerHalf.right = this.lowerHalf.left + this.cardSize;
        this.lowerHalf.top = this.upperHalf.top;
        this.lowerHalf.bottom = this.upperHalf.bottom;
        Paint paint = this.textPaint;
        // 0.6 of the card size is only the starting guess for the fitting loop below.
        paint.setTextSize(this.cardSize * 0.6F);
        // The target is half a card minus the inset, so that two digits fit on each card.
        float desiredWidth = this.cardSize / (float)2 - this.digitInset;
        float spacing = this.getResources().getDisplayMetrics().density * 4.0F;
        // Adjust the text size until the measured digit width fits half a card, or until no
        // smaller size is left (a card too small for any digit)
        while (true) {
            this.textMetrics.measureDigits(paint);
            // Each pass adds the error straight to the text size: a target of 40 against a
            // measured 30 plus spacing 8 gives an error of 2, so the size grows by 2.
            float error = desiredWidth - (this.textMetrics.maxDigitWidth + spacing);
            if (Math.abs(error) <= 1.0F || paint.getTextSize() + error <= 0.0F) {
                this.textMetrics.measureDigits(paint);
                // The divider is built first because the background and the digits both subtract
                // it.
                this.buildDivider(w);
                this.buildBackground();
                this.buildDigits();
                return;
            }
            paint.setTextSize(paint.getTextSize() + error);
        }
    }
  }

  public final void updateTime() {
    int hour;
    // CLOCK_HOUR_OF_AMPM yields 1..12, so 13:05 gives "0105" in 12-hour mode and "1305" in 24-hour
    // mode; %02d keeps the text at four chars, which buildDigits indexes.
    if (this.is24HourFormat) {
        hour = this.time.getHour();
    } else {
        hour = this.time.get(ChronoField.CLOCK_HOUR_OF_AMPM);
    }
    Object[] args = new Object[]{Integer.valueOf(hour), Integer.valueOf(this.time.getMinute())};
    this.timeText = String.format(Locale.US, "%02d%02d", Arrays.copyOf(args, 2));
    this.buildDigits();
    this.invalidate();
  }

  public final float getBackgroundCornerRadius() {
      return this.backgroundCornerRadius;
  }

  public final float getDividerHeight() {
      return this.dividerHeight;
  }

  public final float getSquareDistance() {
      return this.squareDistance;
  }

  public final LocalDateTime getTime() {
    return this.time;
  }

  public final Typeface getTypeface() {
      return this.textPaint.getTypeface();
  }

  public final void buildDigits() {
    // cardSize stays 0 until the first layout, so this skips building glyphs against empty rects.
    if (this.cardSize <= 0.0F) {
        return;
    } else {
        Path path = this.digitsPath;
        path.rewind();
        // Each digit gets a slot halfWidth wide. The first centre is the inset left edge plus half
        // a slot, and the second is the card centre plus half a slot: left 0, card 100 and inset
        // 10 give halfWidth 40 and centres 30 and 70.
        float halfWidth = this.cardSize / (float)2 - this.digitInset;
        char digit = this.timeText.charAt(0);
        float x = halfWidth / 2.0F + (this.upperHalf.left + this.digitInset);
        float y = this.upperHalf.centerY() + this.textMetrics.getBaselineOffset();
        appendGlyph(this, digit, x, y);
        digit = this.timeText.charAt(1);
        x = this.upperHalf.centerX() + halfWidth / (float)2;
        y = this.upperHalf.centerY() + this.textMetrics.getBaselineOffset();
        appendGlyph(this, digit, x, y);
        digit = this.timeText.charAt(2);
        x = this.lowerHalf.left + this.digitInset + halfWidth / (float)2;
        y = this.lowerHalf.centerY() + this.textMetrics.getBaselineOffset();
        appendGlyph(this, digit, x, y);
        digit = this.timeText.charAt(3);
        x = this.lowerHalf.centerX() + halfWidth / (float)2;
        y = this.lowerHalf.centerY() + this.textMetrics.getBaselineOffset();
        appendGlyph(this, digit, x, y);
        // Cutting the divider out of the outlines splits each digit along the same line as the
        // card behind it.
        path.op(this.dividerPath, Path.Op.DIFFERENCE);
    }
  }

  @Override
  public final void onDraw(Canvas canvas) {

    // The background is drawn before the digits so the glyphs paint on top.
    canvas.drawPath(this.backgroundPath, this.backgroundPaint);
    canvas.drawPath(this.digitsPath, this.textPaint);
  }

  @Override
  public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Width follows the spec default; height is replaced by the card size, computed as in
    // updateLayout, plus vertical padding, made an int by LazyFactory.roundUp.
    int w = View.getDefaultSize(this.getSuggestedMinimumWidth(), widthMeasureSpec);
    int h = View.getDefaultSize(this.getSuggestedMinimumHeight(), heightMeasureSpec);
    float width = (float)w - (float)this.getPaddingLeft() - (float)this.getPaddingRight();
    float height = (float)h - (float)this.getPaddingTop() - (float)this.getPaddingBottom();
    float cardSize = Math.min((width - this.squareDistance) / 2.0F, height);

    this.setMeasuredDimension(w, this.getPaddingTop() + LazyFactory.roundUp(cardSize) + this.getPaddingBottom());
  }

  @Override
  public final void onSizeChanged(int w, int h, int oldw, int oldh) {
    this.updateLayout(w, h);
  }

  public final void buildBackground() {
    Path path = this.backgroundPath;
    path.rewind();
    float r = this.backgroundCornerRadius;
    Path.Direction direction = Path.Direction.CW;
    path.addRoundRect(this.upperHalf, r, r, direction);
    r = this.backgroundCornerRadius;
    path.addRoundRect(this.lowerHalf, r, r, direction);
    // Relies on dividerPath already being built for the current size.
    path.op(this.dividerPath, Path.Op.DIFFERENCE);
  }


  public final void set24HourFormat(boolean value) {
    if (this.is24HourFormat != value) {
        this.is24HourFormat = value;
        this.updateTime();
    }

  }

  public final void setBackgroundCornerRadius(float value) {
    // Written as !(value >= 0) so NaN is rejected too.
    if (!(value >= 0.0F)) {
        throw new IllegalArgumentException("value must be non-negative");
    }

    this.backgroundCornerRadius = value;
    this.buildBackground();
  }

  public final void setDividerHeight(float value) {
    if (!(value >= 0.0F)) {
        throw new IllegalArgumentException("value must be non-negative");
    }

    this.dividerHeight = value;
    // The text size does not depend on the divider, so only the divider and the two paths that
    // subtract it are rebuilt.
    this.buildDivider(this.getWidth());
    this.buildBackground();
    this.buildDigits();
  }

  @Override
  public final void setPadding(int left, int top, int right, int bottom) {
    super.setPadding(left, top, right, bottom);
    // Padding changes the content box, so card size and text size are recomputed.
    this.updateLayout(this.getWidth(), this.getHeight());
  }

  @Override
  public final void setPaddingRelative(int start, int top, int end, int bottom) {
    super.setPaddingRelative(start, top, end, bottom);
    this.updateLayout(this.getWidth(), this.getHeight());
  }

  public final void setSquareDistance(float value) {
    if (!(value >= 0.0F)) {
        throw new IllegalArgumentException("value must be non-negative");
    }

    this.squareDistance = value;
    // The gap changes the card size, so a full layout is needed.
    this.updateLayout(this.getWidth(), this.getHeight());
  }

  public final void setTime(LocalDateTime value) {
    // When TimeEquality.sameTime reports no change, the reformat and redraw are skipped.
    if (!TimeEquality.sameTime(this.time, value)) {
        this.time = value;
        this.updateTime();
    }

  }

  public final void setTypeface(Typeface value) {
    this.textPaint.setTypeface(value);
    // A new typeface changes digit widths, so the text size must be fitted again.
    this.updateLayout(this.getWidth(), this.getHeight());
  }

  public FlipClockView(Context context, AttributeSet attributeSet) {
      super(context, attributeSet, 0, 0);
      // Epoch second 0 in UTC is midnight, matching the initial timeText "0000".
      this.time = LocalDateTime.ofEpochSecond(0L, 0, ZoneOffset.UTC);
      this.is24HourFormat = true;
      // Flag 1 is Paint.ANTI_ALIAS_FLAG.
      this.backgroundPaint = new Paint(1);
      this.textPaint = new Paint(1);
      Paint paint = this.backgroundPaint;
      paint.setStyle(Paint.Style.FILL);
      // Opaque black cards, with white digits set below.
      paint.setColor(-16777216);
      paint = this.textPaint;
      paint.setTextAlign(Paint.Align.CENTER);
      paint.setColor(-1);
      // Defaults are in dp, scaled by screen density to pixels.
      this.backgroundCornerRadius = this.getResources().getDisplayMetrics().density * (float)16;
      this.squareDistance = this.getResources().getDisplayMetrics().density * (float)6;
      this.digitInset = this.getResources().getDisplayMetrics().density * (float)10;
      this.dividerHeight = this.getResources().getDisplayMetrics().density * (float)3;
      this.backgroundPath = new Path();
      this.digitsPath = new Path();
      this.glyphPath = new Path();
      this.dividerPath = new Path();
      this.timeText = "0000";
      this.textMetrics = new TextMetrics();
      this.upperHalf = new RectF();
      this.lowerHalf = new RectF();

      int shadow = ColorCompat.getColor(context, R.color.shadow);
      int shadowRadius = this.getResources().getInteger(R.integer.shadow_radius);
      int shadowDx = this.getResources().getInteger(R.integer.shadow_dx);
      int shadowDy = this.getResources().getInteger(R.integer.shadow_dy);
      // A shadow colour of 0 (fully transparent) means no shadow; otherwise the resource integers
      // give the radius and offsets in pixels.
      if (shadow == 0) {
          this.backgroundPaint.clearShadowLayer();
      } else {
          this.backgroundPaint.setShadowLayer((float)shadowRadius, (float)shadowDx, (float)shadowDy, shadow);
      }

  }
}
