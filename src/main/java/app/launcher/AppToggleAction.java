package app.launcher;

import java.util.LinkedHashSet;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * A survey sheet's app option: tapping it adds the app to the sheet's chosen apps (a set kept as
 * the sheet's selected item), or takes it out when it is chosen already.
 */
public final class AppToggleAction implements Callback {
    public final AppInfo app;
    public final int kind;

    public AppToggleAction(AppInfo app, Continuation continuation, int kind) {
        this.app = app;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object host, Object result) {
        DialogScope dialog = (DialogScope) host;
        if (!(dialog.selectedItem instanceof LinkedHashSet)) {
            dialog.selectedItem = new LinkedHashSet<AppInfo>();
        }
        LinkedHashSet<AppInfo> chosen = (LinkedHashSet<AppInfo>) dialog.selectedItem;
        if (!chosen.remove(app)) {
            chosen.add(app);
        }
        return Unit.INSTANCE;
    }
}
