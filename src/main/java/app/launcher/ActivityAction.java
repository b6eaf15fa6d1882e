package app.launcher;

import kotlin.jvm.functions.Function1;

/**
 * An activity's back action (kind 11): unless back is blocked, the activity handles the press,
 * and an activity that does not is closed.
 */
public final class ActivityAction implements Function1 {
    public final int kind;
    public final BaseActivity activity;

    public ActivityAction(int kind, BaseActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object callback) {
        if (!activity.isBackBlocked() && !activity.handleBackPressed()) {
            activity.finish();
        }
        return UnitValue.INSTANCE;
    }
}
