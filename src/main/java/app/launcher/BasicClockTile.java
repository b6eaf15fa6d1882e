/*
 * Binds a clock tile: it fills the clock view with the delegate's text and, from a BasicTextStyle
 * binding, sets the view's side padding, typeface and text size. Those three are recomputed only
 * when the layout height, the style or the scale differs from the values cached at the last
 * change, so repeated binds with the same inputs skip the resizing. bindTheme separately recolors
 * the text from the theme, and both bind methods then pass on to the parent holder.
 */
package app.launcher;

import android.view.ViewGroup;

import dralalio.launcher.R;
import dralalio.launcher.ataglance.clock.BasicClockView;

public final class BasicClockTile extends InfoWidgetHolder {
    public final BasicClockView clockView;
    public float lastScale;
    public final int smallHeightThreshold;
    /**
     * Starts null, so the first bind always applies the layout, because equals against null is
     * false.
     */
    public TextStyle2 lastStyle;
    public int lastHeight;

    public BasicClockTile(ViewGroup viewGroup, TileHost host, boolean z) {
        super(R.layout.home_tile_at_a_glance_basic, viewGroup, host, z);
        BasicClockView clock = (BasicClockView) this.rootView.findViewById(R.id.clock);
        this.clockView = clock;
        this.lastScale = 1.0f;
        this.smallHeightThreshold = DimenCompat.getDimensionPixelSize(this.context, R.dimen.favorites_top_padding_use_tiny_clock_max_height);
        // Click listeners are attached only when the flag is true.
        if (z) {
            setClickListeners(clock);
        }
    }

    @Override
    public final void bind(BindingContext binding, CardAdapterDelegate delegate, AnyconsPalettes palettes) {
        if (!(binding instanceof BasicTextStyle)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        String text = delegate.getText();
        BasicClockView clockView = this.clockView;
        clockView.setText(text);
        BasicTextStyle data = (BasicTextStyle) binding;
        TextStyle2 textStyle2 = data.textStyle;
        float f = data.scale;
        int i = this.rootView.getLayoutParams().height;
        if (i != this.lastHeight || !textStyle2.equals(this.lastStyle) || f != this.lastScale) {
            // Small tiles use tighter padding and a smaller base text size.
            boolean z = i != 0 && i <= this.smallHeightThreshold;
            int minWidth = DimenCompat.getDimensionPixelSize(this.context, z ? R.dimen.material8 : R.dimen.smallMargin);
            int dimenPx = z ? R.dimen.primary_text_size : R.dimen.default_clock_text_size;
            float f2 = textStyle2.scale * f;
            // Example: a style scale of 0.8 and a binding scale of 1.0 give 0.8. A small tile
            // raises this to 1.0, so its text never drops below the primary text size. A normal
            // tile keeps 0.8 of the default clock size. Only a non-zero height at or below the
            // threshold counts as small.
            if (z && f2 < 1.0f) {
                f2 = 1.0f;
            }
            float scale = DimenCompat.getDimension(this.context, dimenPx) * f2;
            clockView.setPadding(minWidth, clockView.getPaddingTop(), minWidth, clockView.getPaddingBottom());
            clockView.setTypeface(textStyle2.typeface);
            clockView.setTextSizePixels(scale);
            this.lastHeight = i;
            this.lastStyle = textStyle2;
            this.lastScale = f;
        }
        super.bind(data, delegate, palettes);
    }

    @Override
    public final void bindTheme(BindingContext binding, CardAdapterDelegate delegate, AnyconsPalettes palettes) {
        if (!(binding instanceof BasicTextStyle)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        this.clockView.setTextColor(ThemeColors.resolveColor(this.context, R.attr.onWallpaperColor, null, 6));
        super.bindTheme(binding, delegate, palettes);
    }

    @Override
    public final String toString() {
        return "";
    }
}
