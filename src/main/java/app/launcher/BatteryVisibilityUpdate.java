package app.launcher;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The battery switch of the home widget sheet (SettingsAction's last branch), launched in the
 * settings' scope: the battery shows when it was hidden and hides when it was shown
 * (shownBefore is the stored flag when the switch was used; chosen reading: the switch flips it).
 */
public final class BatteryVisibilityUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SettingsCoordinator settings;
    public final boolean shownBefore;

    public BatteryVisibilityUpdate(SettingsCoordinator settings, boolean shownBefore) {
        this(settings, shownBefore, null);
    }

    private BatteryVisibilityUpdate(SettingsCoordinator settings, boolean shownBefore, Continuation continuation) {
        super(2, continuation);
        this.settings = settings;
        this.shownBefore = shownBefore;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((BatteryVisibilityUpdate) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        PreferenceUtils.putBoolean(settings.preferences, "dralalio.launcher.key.SHOW_BATTERY", !shownBefore);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BatteryVisibilityUpdate(settings, shownBefore, continuation);
    }
}
