package app.launcher;

import android.content.Context;

import dralalio.launcher.R;
import dralalio.launcher.niagarald.LauncherApp;

/**
 * Handles onboarding callbacks; {@code kind} selects which one.
 */
public final class ActionDispatcher implements ActionFunction {
    public final int kind;
    public final OnboardingManager owner;

    public ActionDispatcher(OnboardingManager onboardingManager, int i) {
        this.kind = i;
        this.owner = onboardingManager;
    }

    /**
     * Cases 0 and 18 expect a Long flag, case 17 a DialogHost, every other case an Event; any
     * other argument type fails with ClassCastException.
     */
    @Override
    public final Object invoke(Object obj) {
        // Flag-setting cases return TRUE, which the caller may read as the event being consumed;
        // cases 0, 17 and 18 return UnitValue.
        switch (this.kind) {
            case 0:
                // Resolves the step tied to this flag and hands it to the dialog handler together
                // with the manager.
                long longValue = ((Long) obj).longValue();
                OnboardingManager onboardingManager = this.owner;
                onboardingManager.dialogHandler.handle(onboardingManager.getStepForFlag(longValue), onboardingManager);
                return UnitValue.INSTANCE;
            case 1:
                Event it = (Event) obj;
                this.owner.setOnboardingFlag(true, 1L);
                return Boolean.TRUE;
            case 2:
                Event it2 = (Event) obj;
                this.owner.setOnboardingFlag(true, 1024L);
                return Boolean.TRUE;
            case 3:
                Event it3 = (Event) obj;
                this.owner.setOnboardingFlag(true, 2048L);
                return Boolean.TRUE;
            case 4:
                Event it4 = (Event) obj;
                this.owner.setOnboardingFlag(true, 8192L);
                return Boolean.TRUE;
            case 5:
                Event it5 = (Event) obj;
                this.owner.setOnboardingFlag(true, 16384L);
                return Boolean.TRUE;
            case 6:
                Event it6 = (Event) obj;
                this.owner.setOnboardingFlag(true, 8L);
                return Boolean.TRUE;
            case 7:
                Event it7 = (Event) obj;
                this.owner.setOnboardingFlag(true, 32768L);
                return Boolean.TRUE;
            case 8:
                Event it8 = (Event) obj;
                this.owner.setOnboardingFlag(true, 16L);
                return Boolean.TRUE;
            case 9:
                Event it9 = (Event) obj;
                // Log only when the flag was actually changed
                if (this.owner.setOnboardingFlag(true, 65536L)) {
                    EventLogger.log(AnalyticsEvent.Companion, "link_email_acknowledged");
                }
                return Boolean.TRUE;
            case 10:
                Event it10 = (Event) obj;
                this.owner.setOnboardingFlag(true, 131072L);
                return Boolean.TRUE;
            case 11:
                Event it11 = (Event) obj;
                this.owner.setOnboardingFlag(true, 524288L);
                return Boolean.TRUE;
            case 12:
                Event it12 = (Event) obj;
                this.owner.setOnboardingFlag(true, 128L);
                return Boolean.TRUE;
            case 13:
                Event it13 = (Event) obj;
                this.owner.setOnboardingFlag(true, 262144L);
                return Boolean.TRUE;
            case 14:
                Event it14 = (Event) obj;
                this.owner.setOnboardingFlag(true, 32L);
                return Boolean.TRUE;
            case 15:
                Event it15 = (Event) obj;
                this.owner.setOnboardingFlag(true, 1048576L);
                return Boolean.TRUE;
            case 16:
                Event it16 = (Event) obj;
                this.owner.setOnboardingFlag(true, 64L);
                return Boolean.TRUE;
            case 17:
                DialogHost host = (DialogHost) obj;
                Context context = host.context;
                // Builds the gesture navigation sheet with its title, message, a learn-more button
                // and a dismiss button.
                DialogSheetUtils.setMessage(host, DialogText.withTitle(context, R.string.dialog_gesture_navigation_title,
                        host, R.string.dialog_xiaomi_gesture_navigation_message), 6);
                DialogSheetUtils.addActionButton(host, context.getText(R.string.button_learn_more), null, false, false,
                        new DialogOptions(3, 4, null), 30);
                DialogSheetUtils.addButton(host, context.getText(R.string.button_dismiss), null, 6);
                // Dismissing the sheet routes through a ClickAction with kind 11 on the same
                // manager.
                host.setDismissAction(new ClickAction(this.owner, 11));
                return UnitValue.INSTANCE;
            case 18:
                // Clears the given flag, except that 32768 and 65536 are cleared only when their
                // condition holds; otherwise the bit stays set.
                long longValue2 = ((Long) obj).longValue();
                OnboardingManager onboardingManager2 = this.owner;
                Long l = 32768L;
                if (longValue2 == l.longValue()) {
                    // Only when an account is present
                    if (((AccountServiceImpl) ((KoinScope) ContextKeys.getKoinApplication().scopeRegistry.rootScope)
                            .get(ClassRef.of(AccountService.class), null, null)).getAccount() != null) {
                        onboardingManager2.setOnboardingFlag(false, longValue2);
                    }
                } else {
                    Long l2 = 65536L;
                    if (longValue2 == l2.longValue()) {
                        // A missing setting counts as false, so the tip flag is kept set unless
                        // the setting was stored as true.
                        Boolean showTipValue = onboardingManager2.settingsStore.getBoolean("show_link_email_tip");
                        boolean showTip = showTipValue != null ? showTipValue.booleanValue() : false;
                        Link link = ((LauncherApp) onboardingManager2.itemListFactory).getLink();
                        // Clears the link-email flag only when there is no link value and the tip
                        // is enabled; a null link and a link with null value are treated alike.
                        if ((link != null ? link.value : null) == null && showTip) {
                            onboardingManager2.setOnboardingFlag(false, longValue2);
                        }
                    } else {
                        onboardingManager2.setOnboardingFlag(false, longValue2);
                    }
                }
                return UnitValue.INSTANCE;
            case 19:
                Event it17 = (Event) obj;
                this.owner.setOnboardingFlag(true, 256L);
                return Boolean.TRUE;
            case 20:
                Event it18 = (Event) obj;
                this.owner.setOnboardingFlag(true, 512L);
                return Boolean.TRUE;
            // The default serves every kind not listed, including out-of-range ones, and sets bit
            // 4096.
            default:
                Event it19 = (Event) obj;
                this.owner.setOnboardingFlag(true, 4096L);
                return Boolean.TRUE;
        }
    }
}
