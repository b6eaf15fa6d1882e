/*
 * A custom Android view that draws a four-digit time as a two-by-two grid, with the hour digits on
 * the top line and the minute digits below. Each digit is drawn with either the primary or the
 * secondary paint, chosen per corner by a ColorPattern. Setters compare the new value with the old
 * one and then call updateTimeText to rebuild the digit string, updateLayout to re-measure digits
 * and cache sizes and baselines, or updateTextShadow to pick a shadow from the paint colors.
 * onMeasure and onDraw only read those cached values. ColorPattern is a kotlinx-serializable value
 * whose generated serializer reads and writes the four corners as elements 0 to 3.
 */
package dralalio.launcher.ataglance.clock;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import app.launcher.ClockAttrs;
import app.launcher.ColorCompat;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import app.launcher.DimenCompat;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlin.Lazy;
import app.launcher.LazyFactory;
import common.PixelUtils;
import app.launcher.SerializedEnum;
import app.launcher.SerializerFactory;
import common.ShadowUtils;
import app.launcher.TextMetrics;
import app.launcher.TextShadow;
import app.launcher.ThemeColors;

import dralalio.launcher.R;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.temporal.ChronoField;

import java.util.Arrays;
import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class VerticalClockView extends View {

    /**
     * Pattern for coloring each digit of the time text, each color must be one of {@link
     * ColorPattern.Color#PRIMARY} or {@link ColorPattern.Color#SECONDARY}.
     */
    public static final class ColorPattern {

        /**
         * Element indexes 0 to 3 stand for topLeft, topRight, bottomLeft and bottomRight, in the
         * order the static block adds them to the descriptor. Each element uses the serializer at
         * the same index of ColorPattern.serializers.
         */
        public static final class $serializer implements GeneratedSerializer {
            public static final $serializer INSTANCE = new $serializer();
            private static final SerialDescriptor descriptor;

            /**
             * Writes all four elements in index order between beginStructure and endStructure.
             * endStructure has to come last so the encoder can close the structure.
             */
            public final void serialize(final Encoder encoder, final ColorPattern value) {
                final SerialDescriptor descriptor = this.getDescriptor();
                final CompositeEncoder output = encoder.beginStructure(descriptor);
                final Lazy[] serializers = ColorPattern.serializers;
                output.encodeSerializableElement(descriptor, 0, (KSerializer) serializers[0].getValue(), value.topLeft);
                output.encodeSerializableElement(descriptor, 1, (KSerializer) serializers[1].getValue(), value.topRight);
                output.encodeSerializableElement(descriptor, 2, (KSerializer) serializers[2].getValue(), value.bottomLeft);
                output.encodeSerializableElement(descriptor, 3, (KSerializer) serializers[3].getValue(), value.bottomRight);
                output.endStructure(descriptor);
            }

            /**
             * Bridges the untyped interface method to the typed overload; a value that is not a
             * ColorPattern fails at the cast.
             */
            @Override
            public void serialize(Encoder encoder, Object value) {
                serialize(encoder, (ColorPattern) value);
            }

            /**
             * Reads elements in whatever order the decoder returns them until decodeElementIndex
             * returns -1, which ends the structure. Each element sets its own bit, so input with
             * only topLeft and bottomRight gives mask 1 | 8 = 9. The five-argument constructor
             * then rejects it. A repeated element overwrites the earlier value and leaves its bit
             * set; an index above 3 throws UnknownFieldException.
             */
            @Override
            public final ColorPattern deserialize(final Decoder decoder) {
                final SerialDescriptor descriptor = this.getDescriptor();
                final CompositeDecoder input = decoder.beginStructure(descriptor);
                Lazy[] serializers = ColorPattern.serializers;
                Color t1 = null;
                Color t2 = null;
                Color t3 = null;
                Color t4 = null;
                int bitMask1 = 0;
                boolean flag = true;

                while (flag) {
                    int index = input.decodeElementIndex(descriptor);
                    switch (index) {
                        case -1:
                            flag = false;
                            break;
                        case 0:
                            t1 = (Color) input.decodeSerializableElement(descriptor, 0, (KSerializer) serializers[0].getValue(), t1);
                            bitMask1 |= 1;
                            break;
                        case 1:
                            t2 = (Color) input.decodeSerializableElement(descriptor, 1, (KSerializer) serializers[1].getValue(), t2);
                            bitMask1 |= 2;
                            break;
                        case 2:
                            t3 = (Color) input.decodeSerializableElement(descriptor, 2, (KSerializer) serializers[2].getValue(), t3);
                            bitMask1 |= 4;
                            break;
                        case 3:
                            t4 = (Color) input.decodeSerializableElement(descriptor, 3, (KSerializer) serializers[3].getValue(), t4);
                            bitMask1 |= 8;
                            break;
                        default:
                            throw new UnknownFieldException(index);
                    }
                }

                input.endStructure(descriptor);
                return new ColorPattern(bitMask1, t1, t2, t3, t4);
            }

            /**
             * ColorPattern has no type parameters, so there are no parameter serializers to
             * report.
             */
            @Override
            public KSerializer[] typeParametersSerializers() {
                return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
            }

            /**
             * Returns the element serializers in descriptor order by reading each Lazy in the
             * serializers array.
             */
            @Override
            public final KSerializer[] childSerializers() {
                final Lazy[] serializers = ColorPattern.serializers;
                return new KSerializer[]{(KSerializer) serializers[0].getValue(), (KSerializer) serializers[1].getValue(), (KSerializer) serializers[2].getValue(), (KSerializer) serializers[3].getValue()};
            }

            @Override
            public final SerialDescriptor getDescriptor() {
                return descriptor;
            }

            private $serializer() {
            }

            static {
                // All four elements are added as non-optional, which is why deserialization
                // requires every bit of the mask.
                final PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("dralalio.launcher.ataglance.clock.VerticalClockView.ColorPattern", INSTANCE, 4);
                desc.addElement("topLeft", false);
                desc.addElement("topRight", false);
                desc.addElement("bottomLeft", false);
                desc.addElement("bottomRight", false);
                descriptor = desc;
            }
        }

        /**
         * Serializer lookup entry point; it returns the shared singleton rather than building a
         * new serializer.
         */
        public static final class Companion {
            public final KSerializer serializer() {
                return $serializer.INSTANCE;
            }
        }

        /**
         * Each constant carries its serialized string, exposed through
         * SerializedEnum.getSerialized.
         */
        public static enum Color implements SerializedEnum {

            PRIMARY("primary"),
            SECONDARY("secondary");

            private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
            private final String serialized;

            @Override
            public String getSerialized() {
                return this.serialized;
            }

            public static EnumEntries getEntries() {
                return Color.$ENTRIES;
            }

            private Color(String serialized) {
                this.serialized = serialized;
            }
        }

        public static final Companion Companion = new Companion();
        /**
         * Index i must match descriptor element i, because serialize, deserialize and
         * childSerializers all index this array by element number.
         */
        public static final Lazy[] serializers = {LazyFactory.createLazy(2, new SerializerFactory(5)),
                LazyFactory.createLazy(2, new SerializerFactory(6)),
                LazyFactory.createLazy(2, new SerializerFactory(7)),
                LazyFactory.createLazy(2, new SerializerFactory(8))};
        /**
         * Diagonal pattern: top-left and bottom-right use the primary color, and the other two
         * corners use the secondary color.
         */
        public static final ColorPattern DEFAULT;
        public static final ColorPattern ALL_PRIMARY;
        public static final ColorPattern ALL_SECONDARY;
        public final Color topLeft;
        public final Color topRight;
        public final Color bottomLeft;
        public final Color bottomRight;

        // Used by the generated serializer; all four fields must have been read.
        public ColorPattern(int seen0, Color topLeft, Color topRight, Color bottomLeft, Color bottomRight) {
            // 15 covers the four low bits, one per element. For example, seen0 = 7 means
            // bottomRight was never read; 7 & 15 = 7 differs from 15, so the missing-field
            // exception is thrown.
            if (15 != (seen0 & 15)) {
                PluginExceptionsKt.throwMissingFieldException(seen0, 15, $serializer.INSTANCE.getDescriptor());
            }
            this.topLeft = topLeft;
            this.topRight = topRight;
            this.bottomLeft = bottomLeft;
            this.bottomRight = bottomRight;
        }

        public ColorPattern(Color topLeft, Color topRight, Color bottomLeft, Color bottomRight) {
            this.topLeft = topLeft;
            this.topRight = topRight;
            this.bottomLeft = bottomLeft;
            this.bottomRight = bottomRight;
        }

        /**
         * Enum constants are singletons, so reference comparison of each corner is enough.
         */
        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof ColorPattern)) {
                return false;
            } else {
                ColorPattern pattern = (ColorPattern) other;
                if (this.topLeft != pattern.topLeft) {
                    return false;
                } else if (this.topRight != pattern.topRight) {
                    return false;
                } else if (this.bottomLeft != pattern.bottomLeft) {
                    return false;
                } else {
                    return this.bottomRight == pattern.bottomRight;
                }
            }
        }

        /**
         * Combines the four corners with the usual multiplier of 31, so patterns that are equal by
         * equals hash alike.
         */
        @Override
        public final int hashCode() {
            int result = this.topLeft.hashCode();
            result = result * 31 + this.topRight.hashCode();
            result = result * 31 + this.bottomLeft.hashCode();
            return result * 31 + this.bottomRight.hashCode();
        }

        @Override
        public final String toString() {
            return "ColorPattern(topLeft=" + this.topLeft + ", topRight=" + this.topRight + ", bottomLeft=" + this.bottomLeft + ", bottomRight=" + this.bottomRight + ")";
        }

        static {
            final Color primary = Color.PRIMARY;
            final Color secondary = Color.SECONDARY;
            DEFAULT = new ColorPattern(primary, secondary, secondary, primary);
            ALL_PRIMARY = new ColorPattern(primary, primary, primary, primary);
            ALL_SECONDARY = new ColorPattern(secondary, secondary, secondary, secondary);
        }
    }

    /**
     * Starts at the epoch second read as UTC, which is hour 0 and minute 0, so the first formatted
     * text is 0000.
     */
    public LocalDateTime time = LocalDateTime.ofEpochSecond(0L, 0, ZoneOffset.UTC);
    public boolean use24HourFormat = true;
    public ColorPattern colorPattern;
    public final Paint primaryPaint;
    public final Paint secondaryPaint;
    /**
     * Width of the widest digit; each of the two columns is one charWidth wide.
     */
    public float charWidth;
    public int verticalGap;
    /**
     * Content size excludes padding; onMeasure adds the padding when it reports a size.
     */
    public int contentWidth;
    public int contentHeight;
    /**
     * Baselines are y offsets from the top of the content area after onDraw has translated past
     * the padding.
     */
    public float firstLineBaseline;
    public float secondLineBaseline;
    /**
     * The shadow currently set on both paints; updateTextShadow compares against it so that an
     * unchanged choice causes no re-apply or redraw.
     */
    public TextShadow appliedTextShadow;
    public TextShadow lightTextShadow;
    public final TextShadow darkTextShadow;
    /**
     * Holds hour then minute as two digits each; onDraw reads characters 0 to 3, so the text must
     * be at least four characters long.
     */
    public String timeText;
    public final TextMetrics textMetrics;

    /**
     * The dark shadow is chosen only when both paint colors are dark; one light color is enough to
     * use the light shadow. Both paints always get the same shadow, and a redraw happens only when
     * the choice changes.
     */
    public final void updateTextShadow() {
        TextShadow shadow;
        if (ThemeColors.isDark(this.primaryPaint.getColor()) && ThemeColors.isDark(this.secondaryPaint.getColor())) {
            shadow = this.darkTextShadow;
        } else {
            shadow = this.lightTextShadow;
        }

        if (!Intrinsics.areEqual(shadow, this.appliedTextShadow)) {
            this.appliedTextShadow = shadow;
            ShadowUtils.setTextShadow(this.primaryPaint, shadow);
            ShadowUtils.setTextShadow(this.secondaryPaint, shadow);
            this.invalidate();
        }

    }

    /**
     * Re-evaluates the choice at once, so a new light shadow takes effect immediately if the
     * current colors select it.
     */
    private final void setLightClockTextShadow(TextShadow shadow) {
        this.lightTextShadow = shadow;
        this.updateTextShadow();
    }

    public final LocalDateTime getTime() {
        return this.time;
    }

    /**
     * An equal time leaves the text and the drawing untouched; a different one rebuilds timeText
     * and redraws.
     */
    public final void setTime(LocalDateTime value) {
        if (!Intrinsics.areEqual(this.time, value)) {
            this.time = value;
            this.updateTimeText();
        }
    }

    /**
     * The gap is in pixels and feeds both contentHeight and the second baseline, so a change needs
     * a full updateLayout.
     */
    private final void setVerticalGap(int verticalGap) {
        if (this.verticalGap != verticalGap) {
            this.verticalGap = verticalGap;
            this.updateLayout();
        }
    }

    // Recomputes the digit metrics; a new layout is only requested when a wrap_content size changed.
    public final void updateLayout() {
        Paint paint = this.primaryPaint;
        TextMetrics metrics = this.textMetrics;
        // Measurement uses only the primary paint; both paints share text size and typeface, so
        // the secondary digits fit the same cells.
        metrics.measureDigits(paint);
        this.charWidth = metrics.maxDigitWidth;
        int oldWidth = this.contentWidth;
        int oldHeight = this.contentHeight;
        // Two digit cells side by side.
        this.contentWidth = LazyFactory.roundUp((float) 2 * this.charWidth);
        // Two lines of digit bounds plus the gap; for example, a bounds height of 50 and a gap of
        // 8 give 108.
        this.contentHeight = metrics.bounds.height() * 2 + this.verticalGap;
        // Negating the bounds top puts the top of the digits at y = 0; for example, a top of -48
        // gives a first baseline of 48.
        this.firstLineBaseline = (float) (-metrics.bounds.top);
        // Shifted down by one line height plus the gap; with the numbers above, 8 + 50 + 48 = 106.
        this.secondLineBaseline = (float) (this.verticalGap + metrics.bounds.height()) + (float) (-metrics.bounds.top);
        ViewGroup.LayoutParams lp = this.getLayoutParams();
        // -2 is WRAP_CONTENT, the only case where content size changes the measured size. Fixed
        // sizes, or layout params that are still null, only need a redraw.
        if (lp != null && (lp.width == -2 || lp.height == -2) && (this.contentWidth != oldWidth || this.contentHeight != oldHeight)) {
            this.requestLayout();
        } else {
            this.invalidate();
        }

    }

    /**
     * CLOCK_HOUR_OF_AMPM gives 1 to 12, so 00:30 formats as 1230 in 12-hour mode and as 0030 in
     * 24-hour mode. Locale.US keeps the digits ASCII so they match the measured digits. Only a
     * redraw is needed, because the cells are sized by the widest digit.
     */
    public final void updateTimeText() {
        int hour = this.use24HourFormat ? this.time.getHour() : this.time.get(ChronoField.CLOCK_HOUR_OF_AMPM);
        this.timeText = String.format(Locale.US, "%02d%02d", Arrays.copyOf(new Object[]{hour, this.time.getMinute()}, 2));
        this.invalidate();
    }

    public final ColorPattern getColorPattern() {
        return this.colorPattern;
    }

    public final Typeface getTypeface() {
        return this.primaryPaint.getTypeface();
    }

    /**
     * Changing the format only changes which hour field is read, so only the text is rebuilt.
     */
    public final void set24HourFormat(boolean value) {
        if (this.use24HourFormat != value) {
            this.use24HourFormat = value;
            this.updateTimeText();
        }
    }

    /**
     * The pattern only selects paints, so sizes are unchanged and a redraw is enough.
     */
    public final void setColorPattern(ColorPattern value) {
        if (!Intrinsics.areEqual(this.colorPattern, value)) {
            this.colorPattern = value;
            this.invalidate();
        }
    }

    /**
     * Converts dp to pixels with the display density; for example, 40 dp at density 2.75 is 110
     * px. Both paints are set together so the digit cells stay aligned.
     */
    public final void setTextSize(int textSizeDp) {
        float sizePixel = (float) textSizeDp * this.getContext().getResources().getDisplayMetrics().density;
        if (this.primaryPaint.getTextSize() != sizePixel) {
            this.primaryPaint.setTextSize(sizePixel);
            this.secondaryPaint.setTextSize(sizePixel);
            this.updateLayout();
        }
    }

    /**
     * No equality check here: every call re-measures digits and runs updateLayout, which measures
     * again.
     */
    public final void setTypeface(Typeface value) {
        this.primaryPaint.setTypeface(value);
        this.secondaryPaint.setTypeface(value);
        this.textMetrics.measureDigits(this.primaryPaint);
        this.updateLayout();
    }

    /**
     * For example, 6 dp at density 1.5 becomes 9 px before the pixel setter's change check.
     */
    public final void setVerticalGapDp(int verticalGapDp) {
        this.setVerticalGap(PixelUtils.roundToInt((float) verticalGapDp * this.getContext().getResources().getDisplayMetrics().density));
    }

    /**
     * Maps a pattern color to its paint; the default branch cannot be reached with the two
     * constants.
     */
    public final Paint paintFor(ColorPattern.Color $this$paintFor) {
        switch ($this$paintFor) {
            case PRIMARY:
                return this.primaryPaint;
            case SECONDARY:
                return this.secondaryPaint;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Direction 1 is right-to-left: the two-cell block is placed flush against the right
        // padding instead of the left.
        if (this.getLayoutDirection() == 1) {
            canvas.translate((float) this.getWidth() - (float) this.getPaddingRight() - 2.0F * this.charWidth, (float) this.getPaddingTop());
        } else {
            canvas.translate((float) this.getPaddingLeft(), (float) this.getPaddingTop());
        }
        // Both paints are center-aligned, so x is the middle of a cell: half a charWidth for the
        // left column and 1.5 charWidth for the right.
        float digitCenterDx = this.charWidth / (float) 2;
        canvas.drawText(this.timeText, 0, 1, digitCenterDx, this.firstLineBaseline, this.paintFor(this.colorPattern.topLeft));
        canvas.drawText(this.timeText, 1, 2, digitCenterDx + this.charWidth, this.firstLineBaseline, this.paintFor(this.colorPattern.topRight));
        canvas.drawText(this.timeText, 2, 3, digitCenterDx, this.secondLineBaseline, this.paintFor(this.colorPattern.bottomLeft));
        canvas.drawText(this.timeText, 3, 4, digitCenterDx + this.charWidth, this.secondLineBaseline, this.paintFor(this.colorPattern.bottomRight));
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Content size comes from the last updateLayout; resolveSize then honors exact or at-most
        // limits from the parent.
        int desiredWidth = this.contentWidth + this.getPaddingLeft() + this.getPaddingRight();
        int desiredHeight = this.contentHeight + this.getPaddingTop() + this.getPaddingBottom();
        int resolvedWidth = resolveSize(desiredWidth, widthMeasureSpec);
        int resolvedHeight = resolveSize(desiredHeight, heightMeasureSpec);
        this.setMeasuredDimension(resolvedWidth, resolvedHeight);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Refreshes cached metrics after a size change; updateLayout asks for layout again only if
        // the wrap_content content size changed.
        this.updateLayout();
    }

    /**
     * updateTextShadow redraws only when the shadow choice changes, so the explicit invalidate
     * makes a plain color change appear.
     */
    public final void setColors(int primaryColor, int secondaryColor) {
        if (this.primaryPaint.getColor() != primaryColor || this.secondaryPaint.getColor() != secondaryColor) {
            this.primaryPaint.setColor(primaryColor);
            this.secondaryPaint.setColor(secondaryColor);
            this.updateTextShadow();
            this.invalidate();
        }

    }

    /**
     * Paints and textMetrics are created before setVerticalGap, because that setter can run
     * updateLayout, which measures with the primary paint.
     */
    public VerticalClockView(Context context, AttributeSet attrs) {
        super(context, attrs, 0, 0);
        this.colorPattern = ColorPattern.DEFAULT;
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        Paint paint = new Paint(1);
        paint.setTextAlign(Paint.Align.CENTER);
        this.primaryPaint = paint;
        paint = new Paint(1);
        paint.setTextAlign(Paint.Align.CENTER);
        this.secondaryPaint = paint;
        this.appliedTextShadow = TextShadow.NONE;
        this.lightTextShadow = TextShadow.NONE;
        this.darkTextShadow = TextShadow.NONE;
        this.timeText = "0000";
        this.textMetrics = new TextMetrics();
        // Each attribute falls back to a dimension resource when unset; recycling in finally
        // releases the TypedArray even if reading fails.
        TypedArray a = context.obtainStyledAttributes(attrs, ClockAttrs.VERTICAL_CLOCK_VIEW, 0, 0);

        try {
            this.setVerticalGap(a.getDimensionPixelSize(5, PixelUtils.roundToInt(DimenCompat.getDimension(context, R.dimen.vertical_clock_default_vertical_gap))));
            float textSize = (float) a.getDimensionPixelSize(4, PixelUtils.roundToInt(DimenCompat.getDimension(context, R.dimen.vertical_clock_default_text_size)));
            this.primaryPaint.setTextSize(textSize);
            this.secondaryPaint.setTextSize(textSize);
        } finally {
            a.recycle();
        }

        // A shadow color of 0 is fully transparent, so the view keeps NONE instead of building a
        // shadow that could not be seen.
        TextShadow shadow = TextShadow.NONE;
        int color = ColorCompat.getColor(context, R.color.shadow);
        if (color != 0) {
            shadow = new TextShadow(color, (float) this.getResources().getInteger(R.integer.shadow_radius), (float) this.getResources().getInteger(R.integer.shadow_dx), (float) this.getResources().getInteger(R.integer.shadow_dy));
        }

        this.setLightClockTextShadow(shadow);
        // Both paints start with the same color, so the default pattern looks uniform until
        // setColors is given two different colors.
        int onWallpaperColor = ThemeColors.resolveColor(context, R.attr.onWallpaperColor, null, 6);
        this.setColors(onWallpaperColor, onWallpaperColor);
        // The text size set above bypassed setTextSize, so layout is computed explicitly here,
        // after the text exists.
        this.updateTimeText();
        this.updateLayout();
    }
}
