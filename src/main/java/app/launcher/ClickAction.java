/*
 * Turns onboarding taps into effects on one shared OnboardingManager. Most branches first record
 * progress by setting a single bit with setOnboardingFlag(true, bit), then open a screen, dialog
 * or sheet through the manager's executor, navigator or the Koin container. Cases 5 and 13
 * dispatch an OnboardingSheet that holds a new ClickAction with code 10 or 9, so this same class
 * later builds that sheet's flow. Case 7 clears a masked set of bits instead of setting one.
 */
package app.launcher;

import android.view.View;

import b.ContextKeys;
import dralalio.launcher.themes.ThemesActivity;

/**
 * One class serves many handlers, and action, fixed at construction, picks the branch. Cases 9 and
 * 10 take an OnboardingSheet and its SheetHost and return a flow. Case 11 takes a DialogButton.
 * All others take an Event and View and return UnitValue.
 */
public final class ClickAction implements BiAction {
    /**
     * Selects the branch in invoke: 0 to 13 each have a case, and any other value runs the default
     * branch.
     */
    public final int action;
    public final OnboardingManager host;

    public ClickAction(OnboardingManager host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Event/View branches cast their arguments before doing anything else, so an argument
        // of the wrong type throws ClassCastException before any flag is touched.
        switch (this.action) {
            case 0:
                obj            = (Event) obj;
                View view      = (View) obj2;
                OnboardingManager onboardingManager = this.host;
                onboardingManager.setOnboardingFlag(true, 16384);
                Long l         = onboardingManager.settingsStore.getLong("pro_onboarding_bundle_flags");
                // Without a stored value, 369665 is used, and each of its set bits goes to
                // ActionDispatcher with code 18.
                long longValue = l != null ? l.longValue() : 369665L;
                ContextKeys.forEachBit(longValue, new ActionDispatcher(onboardingManager, 18));
                break;
            case 1:
                obj = (Event) obj;
                obj2      = (View) obj2;
                this.host.setOnboardingFlag(true, 131072);
                ((AppDrawerImpl) (AppDrawer) ContextKeys.getKoinApplication().get(ClassRef.of(AppDrawer.class), null, null)).show((View) obj2, 1);
                break;
            case 2:
                obj = (Event) obj;
                obj2 = (View) obj2;
                this.host.setOnboardingFlag(true, 524288);
                ThemesActivityCompanion.launchThemesFromView(ThemesActivity.Companion, (View) obj2, 6);
                break;
            case 3:
                obj = (Event) obj;
                obj2 = (View) obj2;
                OnboardingManager onboardingManager2 = this.host;
                ActionDispatcher.getResolvedState(onboardingManager2.executor, new ActionDispatcher2(11, onboardingManager2, (View) obj2));
                break;
            case 4:
                obj = (Event) obj;
                obj2 = (View) obj2;
                // The view model's task: LauncherTaskLambda 0 is the overlay panel's, not its.
                this.host.viewModel.showLockDisclosure();
                break;
            case 5:
                obj = (Event) obj;
                obj2 = (View) obj2;
                onboardingManager = this.host;
                // The sheet carries code 10, so its ActionFlow is built with true. Bit 32 is set
                // only after the dispatch call returns.
                ActionDispatcher.dispatchValue(onboardingManager.executor, new OnboardingSheet(new ClickAction(onboardingManager, 10)));
                onboardingManager.setOnboardingFlag(true, 32);
                break;
            case 6:
                obj = (Event) obj;
                obj2 = (View) obj2;
                OnboardingManager onboardingManager3 = this.host;
                ((NavigationHost) onboardingManager3.resources).navigator.navigate(TutorialStep.START_ALPHABET_TUTORIAL);
                onboardingManager3.setOnboardingFlag(true, 1048576);
                break;
            case 7:
                obj = (Event) obj;
                obj2 = (View) obj2;
                onboardingManager = this.host;
                long j;
                onboardingManager.setOnboardingFlag(true, 64);
                Analytics.logEvent(AnalyticsEvent.Companion, "onboarding_open_bundle");
                Long flags                = onboardingManager.settingsStore.getLong("onboarding_bundle_flags");
                long longValue2           = flags != null ? flags.longValue() : 56L;
                // The mask 1049400 is 1048576 + 512 + 256 + 32 + 16 + 8. It covers the bits that
                // cases 6, 13, 12 and 5 set, so opening the bundle can clear them again. With
                // nothing stored, 56 (8 + 16 + 32) passes the mask unchanged.
                long longValue3           = longValue2 & 1049400L;
                for (int i = 0; i < 64; i++) {
                    j = 1L << i;
                    // The masked value is never negative, so the loop stops at the first bit above
                    // it. For 56 it checks bits 0 to 5 and breaks at 64.
                    if (j > longValue3 && longValue3 >= 0) {
                        break;
                    }
                    // Each set bit is cleared on its own; for 56 that is three calls, with 8, 16
                    // and 32.
                    if ((j & longValue3) == j) {
                        onboardingManager.setOnboardingFlag(false, j);
                    }
                }
                return UnitValue.INSTANCE;
            case 8:
                obj = (Event) obj;
                obj2 = (View) obj2;
                this.host.setOnboardingFlag(true, 128);
                break;
            case 9:
                // Cases 9 and 10 differ only in the last ActionFlow argument: false here, true in
                // case 10.
                return new ActionFlow((SheetHost) obj2, (OnboardingSheet) obj, this.host.eventBus, false);
            case 10:
                return new ActionFlow((SheetHost) obj2, (OnboardingSheet) obj, this.host.eventBus, true);
            case 11:
                // Only the neutral button skips logging and bit 4096; any other value, null
                // included, records the notice as seen.
                if (((DialogButton) obj2) != DialogButton.NEUTRAL) {
                    Analytics.logEvent(AnalyticsEvent.Companion, "xiaomi_gesture_notice_seen");
                    this.host.setOnboardingFlag(true, 4096);
                }
                return UnitValue.INSTANCE;
            case 12:
                obj = (Event) obj;
                obj2 = (View) obj2;
                this.host.setOnboardingFlag(true, 256);
                break;
            case 13:
                obj = (Event) obj;
                obj2 = (View) obj2;
                onboardingManager = this.host;
                // Mirrors case 5, but the sheet gets code 9, so its flow is built with false, and
                // bit 512 is set.
                ActionDispatcher.dispatchValue(onboardingManager.executor, new OnboardingSheet(new ClickAction(onboardingManager, 9)));
                onboardingManager.setOnboardingFlag(true, 512);
                break;
            default:
                obj = (Event) obj;
                obj2 = (View) obj2;
                OnboardingManager onboardingManager4 = this.host;
                // Reached for every code outside 0 to 13. It uses ActionDispatcher code 17, where
                // case 0 uses 18.
                ActionDispatcher.getResolvedState(onboardingManager4.executor, new ActionDispatcher(onboardingManager4, 17));
                break;
        }
        return UnitValue.INSTANCE;
    }
}
