/*
 * Routes a boolean toggle to one of three boolean preferences on a SearchActions owner, chosen by
 * the actionId fixed at construction. invoke casts its three arguments, writes the flag to the
 * chosen preference and returns UnitValue.INSTANCE.
 */
package app.launcher;

import kotlin.jvm.functions.Function3;
import kotlin.reflect.KProperty;

import android.view.View;

public final class BooleanActionHandler implements Function3 {
    public final int actionId;
    public final SearchActions owner;

    public BooleanActionHandler(SearchActions owner, int actionId) {
        this.actionId = actionId;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object target, Object viewObj, Object flagObj) {
        int id = this.actionId;
        DialogScope host = (DialogScope) target;
        View view = (View) viewObj;
        Boolean flag = (Boolean) flagObj;
        // Any actionId other than 0 or 1, negatives included, takes the default branch.
        switch (id) {
            case 0:
                // A null flag throws NullPointerException here, before any preference is written.
                flag.getClass();
                BooleanPreference pref = this.owner.settingsRepository.enabledPref;
                KProperty property = ContactSearchSettings.properties[0];
                pref.setValue(flag);
                break;
            case 1:
                flag.booleanValue();
                BooleanPreference pref2 = this.owner.layoutManager;
                KProperty property2 = SearchActions.properties[1];
                pref2.setValue(flag);
                break;
            default:
                // Unboxed here for the mode choice below, so a null flag also fails before the
                // preference write.
                boolean enabled = flag.booleanValue();
                SearchActions actions = this.owner;
                BooleanPreference pref3 = actions.gestureHandler;
                KProperty property3 = SearchActions.properties[2];
                pref3.setValue(flag);
                PageBackgroundTint holder = actions.widgetRepository.dataHolder;
                if (holder == null) {
                    holder = null;
                }
                holder.getClass();
                // true maps to NodeMode.NORMAL and false to NodeMode.NONE, so the holder's mode
                // follows the gesture preference just written.
                holder.mode = enabled ? NodeMode.NORMAL : NodeMode.NONE;
                break;
        }
        return UnitValue.INSTANCE;
    }
}
