/*
 * One click listener shared by four kinds of target; type decides how target is cast and what a
 * click does. Type 0 calls a callback, 1 posts a handler message, 2 toggles a calendar picker
 * between day and year selection, and any other value collapses a toolbar's expanded action view.
 * The target must match the type, or the cast throws a ClassCastException on click.
 */
package app.launcher;

import android.os.Handler;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import dralalio.launcher.R;

public final class ClickHandler3 implements View.OnClickListener {

    public final int type;

    public final Object target;

    public ClickHandler3(int type, Object target) {
        super();
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                ((ClickCallback) target).onClicked();
                return;
            case 1:
                Handler cacheHandler = ((CacheProvider) target).handler;
                // obtainMessage ties the message to cacheHandler, so sendToTarget queues it on
                // that handler with what set to 1 and obj set to the stored object.
                cacheHandler.obtainMessage(1, ((CacheProvider) target).messageObject).sendToTarget();
                return;
            case 2:
                CalendarPicker calendarPicker = (CalendarPicker) target;
                int selectorMode = calendarPicker.selectorMode;
                // Mode 2 switches to 1 and mode 1 switches to 2, each announcing the change on the
                // view that is now shown; any other mode leaves the picker unchanged.
                if (selectorMode == 2) {
                    calendarPicker.setSelectorMode(1);
                    calendarPicker.dayView.announceForAccessibility(calendarPicker.requireContext().getString(R.string.mtrl_picker_toggled_to_day_selection));
                    return;
                } else if (selectorMode == 1) {
                    calendarPicker.setSelectorMode(2);
                    calendarPicker.yearView.announceForAccessibility(calendarPicker.requireContext().getString(R.string.mtrl_picker_toggled_to_year_selection));
                    return;
                } else return;
            default:
                ToolbarMenu toolbarMenu = ((Toolbar) target).mExpandedMenuPresenter;
                ActionView actionView = toolbarMenu == null ? null : toolbarMenu.expandedItem;
                if (actionView != null) {
                    actionView.collapseActionView();
                }
        }
    }
}
