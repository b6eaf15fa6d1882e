package app.launcher;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

/**
 * A calendar's tile icon in the calendar filter: a dot in the calendar's colour. selected is the
 * filter's selection when the sheet opened; ids the ticked calendars, which the sheet stores on OK.
 */
public final class CalendarIcon {
    public final SelectedIds selected;
    public final int tint;
    /** The ids of the calendars ticked in the sheet, which a tick or an untick edits. */
    public final java.util.List<Object> ids;

    public CalendarIcon(SelectedIds selected, int tint, java.util.List<Object> ids) {
        this.selected = selected;
        this.tint = tint;
        this.ids = ids;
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
     * A check tile for one calendar: its id, title, optional subtitle and this icon's dot; it starts
     * checked when the ticked ids hold the id, and a tap ticks or unticks it there (defaults as
     * DialogSheetUtils.addCheckboxItem, less its bits that drop the check handler and the check).
     */
    public static void addCheckItem(DialogScope scope, Object id, CharSequence title, CharSequence description, CalendarIcon icon, int defaults) {
        DialogSheetUtils.addCheckboxItem(scope, id, title, description, icon.toDrawable(scope.context), null, checked -> {
            if (Boolean.TRUE.equals(checked)) icon.ids.add(id); else icon.ids.remove(id);
            return kotlin.Unit.INSTANCE;
        }, icon.ids.contains(id), false, null, null, defaults & ~0x60);
    }
}
