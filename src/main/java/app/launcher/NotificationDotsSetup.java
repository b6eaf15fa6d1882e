package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

/**
 * A setup sheet's enable/disable answer (ToggleAction hands it the sheet and whether to enable).
 * Kind 1, the notification onboarding (OnboardingDialogAction 1): stores the notification previews
 * (dots); enabling without notification access also opens the notification access settings, as
 * the previews work only with it (NotificationSettings.isDotsEnabled).
 * Kind 2, the usage breaker setup (SwitchAction 19): stores ENABLE_USAGE_BREAKER; enabling without
 * usage access also opens the usage access settings, as the breaker works only with it
 * (BackupRepository.isUsageBreakerEnabled), and makes the breaker's "usage-breaker" notification
 * channel. Either answer ends a pending activation
 * (NEEDS_USAGE_BREAKER_ACTIVATION).
 */
public final class NotificationDotsSetup extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final Object payload;
    public final int kind;
    public Object receiver;
    public boolean enable;
    public int label;

    public NotificationDotsSetup(Object payload, Continuation continuation, int kind) {
        super(3, continuation);
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object receiver, Object enable, Object completion) {
        NotificationDotsSetup action = new NotificationDotsSetup(payload, (Continuation) completion, kind);
        action.receiver = receiver;
        action.enable = Boolean.TRUE.equals(enable);
        return action.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        if (label != 0) {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        ResultKt.throwOnFailure(result);
        if (kind == 1) {
            NotificationSettings settings = (NotificationSettings) ((SettingsState) payload).value;
            settings.preferences.edit().putBoolean("dralalio.launcher.key.NOTIFICATION_DOTS", enable).apply();
            if (enable && !settings.isListenerAllowed()) {
                ((DialogScope) receiver).context.startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
            }
            return Unit.INSTANCE;
        }
        if (kind != 2) {
            throw new IllegalArgumentException("No setup of kind " + kind);
        }
        UsageBreakerSetup setup = (UsageBreakerSetup) payload;
        setup.preferences.edit().putBoolean("dralalio.launcher.key.ENABLE_USAGE_BREAKER", enable)
                .putBoolean("dralalio.launcher.key.NEEDS_USAGE_BREAKER_ACTIVATION", false).apply();
        Context context = receiver instanceof DialogScope ? ((DialogScope) receiver).context : null;
        if (enable && context != null) {
            // the breaker's reminders go through its own channel; with the app's notifications off
            // the breaker's dialog asks to change the settings (ActionDispatcher2 8)
            UsageBreaker.createChannel(context);
            if (!androidx.core.app.NotificationManagerCompat.from(context).areNotificationsEnabled() && context instanceof android.view.ContextThemeWrapper) {
                new BuilderSheet(new ActionDispatcher2(8, new UsageBreakerController(), null)).show((android.view.ContextThemeWrapper) context,
                        context instanceof SheetHost ? (SheetHost) context : null);
            }
        }
        if (enable && context != null && !new UsageBreakerPolicyImpl(context).hasUsageAccess()) {
            try {
                context.startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
            } catch (android.content.ActivityNotFoundException e) {
                // no settings screen for it: the breaker stays waiting for the access
            }
        }
        return Unit.INSTANCE;
    }
}
