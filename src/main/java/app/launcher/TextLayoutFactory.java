/*
 * Builds a StaticLayout whose styling follows an existing TextView, then lets a caller hook adjust
 * the builder before it is built.
 */
package app.launcher;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.widget.TextView;

public abstract class TextLayoutFactory {
    public static StaticLayout createStaticLayout(CharSequence content, Layout.Alignment align, int width, int maxLines, TextView view, TextPaint paint, LayoutBuilderCustomizer callback) {
        // Lays out the whole of content, which must be non-null because its length is read.
        StaticLayout.Builder builder = StaticLayout.Builder.obtain(content, 0, content.length(), paint, width);
        // Spacing, padding, break strategy and hyphenation are copied from the view; a maxLines of
        // -1 becomes Integer.MAX_VALUE, which means no line limit.
        builder.setAlignment(align)
               .setLineSpacing(view.getLineSpacingExtra(), view.getLineSpacingMultiplier())
               .setIncludePad(view.getIncludeFontPadding())
               .setBreakStrategy(view.getBreakStrategy())
               .setHyphenationFrequency(view.getHyphenationFrequency())
               .setMaxLines(maxLines == -1 ? Integer.MAX_VALUE : maxLines);
        try {
            callback.customize(builder, view);
        } catch (ClassCastException e) {
            // Customizer failures leave the builder as configured
        }
        return builder.build();
    }
}
