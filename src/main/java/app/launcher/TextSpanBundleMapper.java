/*
 * Rebuilds a TextCue from a Bundle in apply. It reads the text and reattaches styling spans from
 * nested span bundles, chosen by an integer type. It reads the alignments and a bitmap, either
 * parcelled or as encoded bytes, and the numeric layout fields, using sentinel defaults for absent
 * keys. A cue with a bitmap drops its text. Static helpers read or set single platform fields, or
 * cast to platform types, independently of apply.
 */
package app.launcher;

import android.appwidget.AppWidgetProviderInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioFocusRequest;
import android.os.Bundle;
import android.text.Layout;
import android.text.SpannableString;
import android.window.OnBackInvokedDispatcher;

import java.util.ArrayList;
import java.util.Objects;

public final class TextSpanBundleMapper implements MapFunction {

    public final int value;

    public TextSpanBundleMapper(int i) {
        this.value = i;
    }

    /**
     * These static helpers throw ClassCastException when given an object of the wrong type, and
     * fail when given a null info or configuration.
     */
    public static Bitmap.Config rgbaF16Config() {
        return Bitmap.Config.RGBA_F16;
    }

    public static AudioFocusRequest asAudioFocusRequest(Object o) {
        return (AudioFocusRequest) o;
    }

    public static int getWidgetFeatures(AppWidgetProviderInfo info) {
        return info.widgetFeatures;
    }

    public static void setColorMode(Configuration configuration, int colorMode) {
        configuration.colorMode = colorMode;
    }

    public static OnBackInvokedDispatcher asOnBackInvokedDispatcher(Object o) {
        return (OnBackInvokedDispatcher) o;
    }

    public static int getTargetCellHeight(AppWidgetProviderInfo info) {
        return info.targetCellHeight;
    }

    @Override
    public final Object apply(Object obj) {
        // Input that is not a Bundle throws ClassCastException.
        Bundle bundle = (Bundle) obj;
        CharSequence charSequence = bundle.getCharSequence(TextCue.KEY_TEXT);
        if (charSequence != null) {
            // Spans are applied only when both the text and the span list are present; otherwise
            // the text is kept as read.
            ArrayList<Bundle> spanBundles = bundle.getParcelableArrayList(TextCue.KEY_SPANS);
            if (spanBundles != null) {
                SpannableString spannable = SpannableString.valueOf(charSequence);
                // The spannable replaces the text, so spans set below end up in the returned cue.
                charSequence = spannable;
                for (Bundle spanBundle : spanBundles) {
                    int start = spanBundle.getInt(SpanBundle.KEY_START);
                    int end = spanBundle.getInt(SpanBundle.KEY_END);
                    int flags = spanBundle.getInt(SpanBundle.KEY_FLAGS);
                    // A missing type defaults to -1, which matches no branch, so that span is
                    // skipped; any type other than 1 to 4 is ignored the same way.
                    int type = spanBundle.getInt(SpanBundle.KEY_TYPE, -1);
                    // params is used only for types 1, 2 and 4; for those, a missing params bundle
                    // throws, and requireNonNull fails fast on a missing text or name string.
                    Bundle params = spanBundle.getBundle(SpanBundle.KEY_PARAMS);
                    if (type == 1) {
                        spannable.setSpan(new RubyTextSpan(Objects.requireNonNull(params.getString(RubyTextSpan.KEY_TEXT)), params.getInt(RubyTextSpan.KEY_POSITION)), start, end, flags);
                    } else if (type == 2) {
                        spannable.setSpan(new EmphasisMarkSpan(params.getInt(EmphasisMarkSpan.KEY_SHAPE), params.getInt(EmphasisMarkSpan.KEY_FILL), params.getInt(EmphasisMarkSpan.KEY_POSITION)), start, end, flags);
                    } else if (type == 3) {
                        spannable.setSpan(new UprightTextSpan(), start, end, flags);
                    } else if (type == 4) {
                        spannable.setSpan(new VoiceNameSpan(Objects.requireNonNull(params.getString(VoiceNameSpan.KEY_NAME))), start, end, flags);
                    }
                }
            }
        } else {
            charSequence = null;
        }
        // Alignments are read as serialized enums; an absent key leaves them null.
        Layout.Alignment textAlignment = (Layout.Alignment) bundle.getSerializable(TextCue.KEY_TEXT_ALIGNMENT);
        if (textAlignment == null) {
            textAlignment = null;
        }
        Layout.Alignment multiRowAlignment = (Layout.Alignment) bundle.getSerializable(TextCue.KEY_MULTI_ROW_ALIGNMENT);
        if (multiRowAlignment == null) {
            multiRowAlignment = null;
        }
        // A cue that carries a bitmap is built without text.
        Bitmap bitmap = (Bitmap) bundle.getParcelable(TextCue.KEY_BITMAP);
        if (bitmap != null) {
            charSequence = null;
        } else {
            // When no parcelled bitmap exists, encoded bytes are tried. Undecodable bytes give a
            // null bitmap, yet the text is still cleared.
            byte[] byteArray = bundle.getByteArray(TextCue.KEY_BITMAP_BYTES);
            if (byteArray != null) {
                bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
                charSequence = null;
            }
        }
        // line and lineType are read only when both keys exist, so a lone value counts as unset.
        // For example, KEY_LINE 0.5 without KEY_LINE_TYPE gives -3.4028235E38f and
        // Integer.MIN_VALUE, which mark unset values.
        float line = bundle.containsKey(TextCue.KEY_LINE) && bundle.containsKey(TextCue.KEY_LINE_TYPE) ? bundle.getFloat(TextCue.KEY_LINE) : -3.4028235E38f;
        int lineType = bundle.containsKey(TextCue.KEY_LINE) && bundle.containsKey(TextCue.KEY_LINE_TYPE) ? bundle.getInt(TextCue.KEY_LINE_TYPE) : Integer.MIN_VALUE;
        int lineAnchor = bundle.containsKey(TextCue.KEY_LINE_ANCHOR) ? bundle.getInt(TextCue.KEY_LINE_ANCHOR) : Integer.MIN_VALUE;
        float position = bundle.containsKey(TextCue.KEY_POSITION) ? bundle.getFloat(TextCue.KEY_POSITION) : -3.4028235E38f;
        int positionAnchor = bundle.containsKey(TextCue.KEY_POSITION_ANCHOR) ? bundle.getInt(TextCue.KEY_POSITION_ANCHOR) : Integer.MIN_VALUE;
        // Text size uses the same pairing: both size and type keys must be present, or both fall
        // back to the unset sentinels.
        float textSize = bundle.containsKey(TextCue.KEY_TEXT_SIZE) && bundle.containsKey(TextCue.KEY_TEXT_SIZE_TYPE) ? bundle.getFloat(TextCue.KEY_TEXT_SIZE) : -3.4028235E38f;
        int textSizeType = bundle.containsKey(TextCue.KEY_TEXT_SIZE) && bundle.containsKey(TextCue.KEY_TEXT_SIZE_TYPE) ? bundle.getInt(TextCue.KEY_TEXT_SIZE_TYPE) : Integer.MIN_VALUE;
        float size = bundle.containsKey(TextCue.KEY_SIZE) ? bundle.getFloat(TextCue.KEY_SIZE) : -3.4028235E38f;
        float bitmapHeight = bundle.containsKey(TextCue.KEY_BITMAP_HEIGHT) ? bundle.getFloat(TextCue.KEY_BITMAP_HEIGHT) : -3.4028235E38f;
        // The default window color -16777216 equals 0xFF000000.
        int windowColor = bundle.containsKey(TextCue.KEY_WINDOW_COLOR) ? bundle.getInt(TextCue.KEY_WINDOW_COLOR) : -16777216;
        // The window color only counts as set when a color value is present too.
        boolean windowColorSet = bundle.getBoolean(TextCue.KEY_WINDOW_COLOR_SET, false) && bundle.containsKey(TextCue.KEY_WINDOW_COLOR);
        int verticalType = bundle.containsKey(TextCue.KEY_VERTICAL_TYPE) ? bundle.getInt(TextCue.KEY_VERTICAL_TYPE) : Integer.MIN_VALUE;
        // Shear and z-index default to 0 rather than to a sentinel.
        float shearDegrees = bundle.containsKey(TextCue.KEY_SHEAR_DEGREES) ? bundle.getFloat(TextCue.KEY_SHEAR_DEGREES) : 0.0f;
        int zIndex = bundle.containsKey(TextCue.KEY_Z_INDEX) ? bundle.getInt(TextCue.KEY_Z_INDEX) : 0;
        // Argument order must match TextCue's constructor; note that textSizeType is passed before
        // textSize.
        return new TextCue(charSequence, textAlignment, multiRowAlignment, bitmap, line, lineType, lineAnchor, position, positionAnchor, textSizeType, textSize, size, bitmapHeight, windowColorSet, windowColor, verticalType, shearDegrees, zIndex);
    }
}
