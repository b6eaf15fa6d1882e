/*
 * Callback with two roles, chosen by kind. Built from settings, it fills a dialog: it sets the
 * title and the "FONT_CHOOSER" tag, adds one checkbox row with a size preview for each FontOption,
 * applies the display scale and attaches a positive action that carries the scale and the
 * settings. Built from a dialog builder, it is the per-row action that sizes a row's text to the
 * row's scale times the primary text size.
 */
package app.launcher;

import android.content.Context;
import android.widget.TextView;

import dralalio.launcher.R;
import dralalio.launcher.text.FontScaleSettings;
import kotlin.jvm.functions.Function1;

public final class FontScaleAction implements Function1 {
    // 0: scales the text of one sheet row, 1: fills the font scaling sheet
    public final int kind;
    public final float scale;
    public final Object payload;

    public FontScaleAction(float scale, FontScaleSettings settings) {
        this.kind = 1;
        this.scale = scale;
        this.payload = settings;
    }

    public FontScaleAction(DialogScope builder, float scale) {
        this.kind = 0;
        this.payload = builder;
        this.scale = scale;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                DialogScope builder = (DialogScope) payload;
                TextView textView = ((ViewHolder) obj).textView;
                float primaryTextSize = DimenCompat.resolve(builder.context, R.dimen.primary_text_size);
                // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the product is applied as a pixel size.
                // For example, a scale of 1.5 with a primary size of 16 gives 24.
                textView.setTextSize(0, scale * primaryTextSize);
                break;
            }
            default: {
                FontScaleSettings settings = (FontScaleSettings) payload;
                DialogScope builder = (DialogScope) obj;
                Context context = builder.context;
                builder.setTitle(context.getText(R.string.dialog_font_scaling_title), null);
                builder.tag = "FONT_CHOOSER";
                ArrayIterator iterator = new ArrayIterator(0, FontOption.options);
                while (iterator.hasNext()) {
                    FontOption option = (FontOption) iterator.next();
                    // The post-increment hands each row the next value of the builder's counter,
                    // so rows added here get distinct ids.
                    int id = builder.idCounter++;
                    float size = option.size;
                    // Each row gets a kind-0 FontScaleAction built with that row's own size, so
                    // the row's text previews that option's scale.
                    DialogSheetUtils.addCheckboxItem(builder, size, context.getText(option.labelRes), null, new TextSizePreview(id, size, null), null, null, false, false, null, new FontScaleAction(builder, size), 500);
                }
                builder.setDisplayScale(scale);
                DialogSheetUtils.setPositiveAction(builder, new FontScaleUpdater(scale, settings));
                break;
            }
        }
        // Returns the shared unit object, because Function1 must return a value.
        return UnitValue.INSTANCE;
    }
}
