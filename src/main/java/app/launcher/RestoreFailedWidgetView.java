/*
 * Shows a widget that could not be restored. The constructor inflates a fixed layout and keeps its
 * two text views and its image, and bind() styles and fills them from the widget state. The text
 * and the crossed-widget icon are tinted with the view's foreground color, and a wallpaper shadow
 * is added and the icon wrapped only when the view is not dark.
 */
package app.launcher;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import dralalio.launcher.R;

public final class RestoreFailedWidgetView extends WidgetViewBase {

    public final TextView headerText;
    public final TextView subHeaderText;
    public final ImageView notFoundImage;

    /**
     * The layout is inflated by the superclass before findViewById runs, so the lookups find the
     * layout's views.
     */
    public RestoreFailedWidgetView(Context context) {
        super(context, R.layout.widget_could_not_be_restored);
        this.headerText = (TextView) findViewById(R.id.header_text_view);
        this.subHeaderText = (TextView) findViewById(R.id.sub_header_text_view);
        this.notFoundImage = (ImageView) findViewById(R.id.widget_not_found_image);
    }

    @Override
    public final void bind(WidgetState widgetState) {
        TextShadow textShadow;
        int foregroundColor = getForegroundColor();
        // Light surfaces get a themed shadow whose offset and radius come from integer resources,
        // with no horizontal offset, while dark surfaces use TextShadow.NONE.
        if (!isDark) {
            int colorFromTheme = ThemeColors.resolveColor(getContext(), R.attr.shadowOnWallpaperColor, null, 6);
            float integer = getContext().getResources().getInteger(R.integer.shadow_dy);
            float integer2 = getContext().getResources().getInteger(R.integer.shadow_radius);
            textShadow = new TextShadow(colorFromTheme, integer2, 0.0f, integer);
        } else {
            textShadow = TextShadow.NONE;
        }
        int i = textShadow.color;
        float f = textShadow.dy;
        float f2 = textShadow.dx;
        float f3 = textShadow.radius;
        TextView textView = this.headerText;
        textView.setTextColor(foregroundColor);
        // setShadowLayer takes radius, dx, dy and color in that order, so the values are read back
        // from the shadow fields rather than in constructor order.
        textView.setShadowLayer(f3, f2, f, i);
        TextView textView2 = this.subHeaderText;
        textView2.setTextColor(foregroundColor);
        textView2.setShadowLayer(f3, f2, f, i);
        textView.setText(getContext().getString(R.string.backup_tap_to_restore));
        // The sub-header joins the widget label string and the state's message through the
        // concatenation_middot resource.
        textView2.setText(DimenCompat.formatString(getContext(), R.string.concatenation_middot, 0, R.string.widget, widgetState.message, null, 18));
        Drawable drawable = getContext().getDrawable(R.drawable.ic_ip_act_widget_crossed);
        int foregroundColor2 = getForegroundColor();
        boolean z = this.isDark;
        DrawableTint.setTint(drawable, foregroundColor2);

        // The tint is applied before the drawable is wrapped, so the wrapped copy used for light
        // surfaces keeps the foreground color.
        if (!z) {
            drawable = DrawableUtils.wrap(DrawableUtilsCompanion.Companion, drawable, getContext());
        }
        notFoundImage.setImageDrawable(drawable);
    }
}
