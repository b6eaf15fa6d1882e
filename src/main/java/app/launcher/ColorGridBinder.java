package app.launcher;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

/**
 * Binds the theme colour dialog's grid (content_view_theme_color_grid): the wallpaper and dynamic
 * options, then the fixed hues, as swatches of one Flow. The picked colour goes to the dialog as
 * its selected item, 0 for the auto colour (0 is "no override", the theme manager's convention).
 */
public final class ColorGridBinder implements Function2, ColorSelectionHost {
    public final ArrayList colorItems;
    public final ArrayList hueItems;
    public final LinkedHashMap swatches;
    public final ArrayList swatchViews;
    public final int autoColor;
    public final Ref.IntRef selected;
    public final IconItem onPicked;
    private DialogScope scope;

    public ColorGridBinder(ArrayList colorItems, ArrayList hueItems, LinkedHashMap swatches, ArrayList swatchViews,
            int autoColor, Ref.IntRef selected, IconItem onPicked) {
        this.colorItems = colorItems;
        this.hueItems = hueItems;
        this.swatches = swatches;
        this.swatchViews = swatchViews;
        this.autoColor = autoColor;
        this.selected = selected;
        this.onPicked = onPicked;
    }

    @Override
    public Object invoke(Object dialog, Object view) {
        this.scope = (DialogScope) dialog;
        ArrayList options = new ArrayList(colorItems);
        options.addAll(hueItems);
        ThemeColorGrid.populateGrid(this, swatches, swatchViews, autoColor, selected, onPicked, (ConstraintLayout) view, options);
        return UnitValue.INSTANCE;
    }

    @Override
    public void onColorSelected(int color) {
        if (scope != null) {
            scope.selectItem(color == autoColor ? 0 : color);
        }
    }
}
