package app.launcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The "Hide app" button of an app's options dialog: marks the app hidden, so the app lists that
 * skip hidden apps no longer show it.
 */
public final class HideAppAction implements Function2 {
    public final AppInfo app;

    public HideAppAction(AppInfo app) {
        this.app = app;
    }

    @Override
    public final Object invoke(Object scope, Object result) {
        app.hidden = true;
        return Unit.INSTANCE;
    }
}
