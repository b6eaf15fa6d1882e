package app.launcher;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

/**
 * A calendar's tile icon in the calendar filter: a dot in the calendar's colour. selected is the
 * filter's selection when the sheet opened; a tile whose id it holds starts checked.
 */
public final class CalendarIcon {
    public final SelectedIds selected;
    public final int tint;

    public CalendarIcon(SelectedIds selected, int tint, Object unused) {
        this.selected = selected;
        this.tint = tint;
    }

    public final Drawable toDrawable(Context context) {
        ShapeDrawable dot = new ShapeDrawable(new OvalShape());
        int size = Math.round(12 * context.getResources().getDisplayMetrics().density);
        dot.setIntrinsicWidth(size);
        dot.setIntrinsicHeight(size);
        dot.getPaint().setColor(tint);
        return dot;
    }

    /**
     * A check tile for one calendar: its id, title, optional subtitle and this icon; it starts
     * checked when the selection holds the id (defaults as DialogSheetUtils.addCheckboxItem).
     */
    public static void addCheckItem(DialogScope scope, Object id, CharSequence title, CharSequence description, CalendarIcon icon, int defaults) {
        DialogSheetUtils.addCheckboxItem(scope, id, title, description, icon, null, null, icon.selected.contains(id), false, null, null, defaults);
    }
}
