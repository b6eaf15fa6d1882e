/*
 * Tracks which onboarding tips have already been shown or dismissed, as a long bitset stored in
 * SharedPreferences, and decides which tip cards are visible and how each one is built. Each
 * OnboardingStep is tied to one bit in onboardingItems, and isVisible and getStepForFlag search
 * that list in opposite directions. isFlagAvailable combines the stored bits with the proStatus
 * state, device capabilities and settings. The constructor works out the bits that apply to this
 * device and profile and pushes their steps to the OnboardingQueue, and setOnboardingFlag saves
 * each change and notifies the same queue.
 */
package app.launcher;

import android.content.SharedPreferences;
import android.os.Build;

import dralalio.launcher.R;
import dralalio.launcher.util.SwitchCaseException;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import kotlin.text.StringsKt;
import kotlin.Pair;

import b.ContextKeys;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

public final class OnboardingManager extends OnboardingVisibility implements SettingsListener, OnboardingContentProvider, KoinComponent, OnboardingEntryPoint, FlagStore {
    public final DeviceCapabilities deviceCapabilities;
    public final CoroutineDispatcherRef eventBus;
    public final CollectorHost executor;
    public final ResourceProvider resources;
    public final SettingsStore settingsStore;
    public final SharedPreferences preferences;
    public final ConstantsHolder itemListFactory;
    public final OnboardingViewModel viewModel;
    public final ProfileSource proStatus;
    public final OnboardingQueue dialogHandler;
    /**
     * A set bit marks the step mapped to it as done, so isFlagAvailable returns false for it. It
     * is loaded from the ONBOARDING_FLAGS preference and written back only by setOnboardingFlag.
     */
    public long onboardingFlags;
    /**
     * Pairs of (bit, OnboardingStep). Every bit is a distinct single power of two and every step
     * appears once, so each lookup by bit or by step matches at most one entry.
     */
    public final List onboardingItems;

    public OnboardingManager(DeviceCapabilities deviceCapabilities, SettingsStore settingsStore, SharedPreferences preferences, ProfileSource proStatus, OnboardingQueue dialogHandler, CollectorHost executor, CoroutineDispatcherRef eventBus, ConstantsHolder itemListFactory, ResourceProvider resources, OnboardingConfig config) {
        this.deviceCapabilities = deviceCapabilities;
        this.settingsStore = settingsStore;
        this.preferences = preferences;
        this.proStatus = proStatus;
        this.dialogHandler = dialogHandler;
        this.executor = executor;
        this.eventBus = eventBus;
        this.itemListFactory = itemListFactory;
        this.resources = resources;
        // The view model receives this before onboardingFlags and onboardingItems are assigned.
        // Any callback it makes during its own construction would see 0 and null.
        this.viewModel = new OnboardingViewModel(config.scope, config.dispatcher, config.repository, this);
        // The default applies only when no value has been stored yet.
        this.onboardingFlags = preferences.getLong("dralalio.launcher.key.ONBOARDING_FLAGS", 1550265L);
        // List order is the search order for isVisible and getStepForFlag. Only one-bit values can
        // resolve to a step.
        Pair[] floatPairArr = {new Pair(1L, OnboardingStep.PRO_ONBOARDING_CALENDAR), new Pair(4L, OnboardingStep.PRO_PROMOTION), new Pair(8L, OnboardingStep.HIDE_APPS_ONBOARDING), new Pair(16L, OnboardingStep.NOTIFICATION_ONBOARDING), new Pair(32L, OnboardingStep.LEFT_ALPHABET_ONBOARDING), new Pair(1048576L, OnboardingStep.RIGHT_ALPHABET_ONBOARDING), new Pair(64L, OnboardingStep.ONBOARDING_BUNDLE), new Pair(2097152L, OnboardingStep.QUICK_LOCK_ACCESSIBILITY_ONBOARDING), new Pair(128L, OnboardingStep.SEARCH_GESTURE_CHANGED), new Pair(256L, OnboardingStep.FAMILIARIZE_ONBOARDING), new Pair(512L, OnboardingStep.SETTINGS_ONBOARDING), new Pair(1024L, OnboardingStep.PRO_ONBOARDING_WEATHER), new Pair(2048L, OnboardingStep.WELLBEING_ANALYTICS_OPT_IN), new Pair(4096L, OnboardingStep.XIAOMI_FULL_SCREEN_GESTURES_MIUI_12), new Pair(8192L, OnboardingStep.PRO_ONBOARDING_ENABLE_MEDIA_SECTION), new Pair(16384L, OnboardingStep.PRO_ONBOARDING_BUNDLE), new Pair(32768L, OnboardingStep.PRO_ONBOARDING_ICON_ASSISTANT), new Pair(65536L, OnboardingStep.PRO_ONBOARDING_LINK_EMAIL), new Pair(262144L, OnboardingStep.PRO_ONBOARDING_THEMES), new Pair(524288L, OnboardingStep.FREE_ONBOARDING_THEMES), new Pair(131072L, OnboardingStep.INVITE_ACCEPTED)};
        this.onboardingItems = CollectionFactory.listOf(floatPairArr);
        // Flags to show depend on the pro state
        long j = ((CalendarSettings) this.proStatus).getState().enabled ? 3665913L : 3804152L;
        // The wellbeing bit is kept only when the setting is exactly TRUE, so a null or false
        // setting removes it. Example: with 2048 in j and the setting unset, j &= ~2048 clears
        // just that bit.
        if ((j & 2048L) == 2048L && !Objects.equals(settingsStore.getBoolean("allow_wellbeing_opt_in_prompt"), Boolean.TRUE)) {
            j &= ~2048L;
        }
        Boolean bool = settingsStore.getBoolean("show_link_email_tip");
        // A missing setting counts as false, so the link-email bit is dropped.
        boolean showLinkEmailTip = bool != null ? bool.booleanValue() : false;
        if ((j & 65536L) == 65536L && !showLinkEmailTip) {
            j &= ~65536L;
        }
        DeviceCapabilities.Companion.getClass();
        // Bit 4096 is added only on Xiaomi devices with the feature flag on and a parsed MIUI
        // major version of 12 or more.
        if (DeviceBrandChecker.isBrand("xiaomi") && FeatureFlags.miuiGestureNavigation) {
            String str = Build.VERSION.INCREMENTAL;
            if (StringsKt.contains(str, 'V', false)) {
                int indexOfChar = StringsKt.indexOf(str, '.', 0, false);
                if (indexOfChar >= 0) {
                    // Major MIUI version between the leading 'V' and the first '.'
                    Integer parseIntOrNull = DefaultValues.parseIntOrNull(str.substring(1, indexOfChar));
                    if (parseIntOrNull != null && parseIntOrNull.intValue() >= 12) {
                        j |= 4096;
                    }
                }
            }
        }
        // Nothing is queued when every bit of j is already stored.
        if ((this.onboardingFlags & j) != j) {
            // Walks the bits from lowest to highest. Once a bit exceeds j, no higher bit can be
            // set in a non-negative j, so the loop stops. A negative j has bit 63 set, which
            // breaks the signed comparison, so it scans all 64 bits.
            for (int i = 0; i < 64; i++) {
                long j2 = 1L << i;
                if (j2 > j && j >= 0) {
                    break;
                }
                // Every bit in j is queued, including bits already set in onboardingFlags. A bit
                // with no entry in onboardingItems makes getStepForFlag throw SwitchCaseException
                // out of the constructor, because nothing catches it here.
                if ((j2 & j) == j2) {
                    this.dialogHandler.show(getStepForFlag(j2), this);
                }
            }
        }
        // Registration runs last, so listeners are only attached once every field is set.
        DialogSheetUtils.addEntry(this.proStatus, this);
        settingsStore.changeListeners.register(this);
    }

    @Override
    public final void onSettingsChanged(SettingsChangedEvent settingsChangedEvent) {
        // Setting bit 524288 (FREE_ONBOARDING_THEMES in the table) marks that step done, which
        // hides it. If the bit is already set, setOnboardingFlag does nothing and returns false.
        if (settingsChangedEvent.enabled) {
            setOnboardingFlag(true, 524288L);
        }
        // This is the same mask isFlagAvailable uses for steps gated on the proStatus state.
        ContextKeys.forEachBit(386049L, new ActionDispatcher(this, 0));
    }

    public final boolean isFlagAvailable(long j) {
        // For a multi-bit j, this early return needs all of its bits to be set. If only some are
        // set, the checks below still run.
        if ((this.onboardingFlags & j) == j) {
            return false;
        }
        // Applies when every bit of j lies inside the gated mask. Availability then follows only
        // the enabled state read from proStatus.
        if ((j & 386049) == j) {
            return ((CalendarSettings) this.proStatus).getState().enabled;
        }
        // Bit 16 is NOTIFICATION_ONBOARDING in the table, shown only when the device reports
        // notifications enabled.
        if (j == 16) {
            return this.deviceCapabilities.notificationsEnabled;
        }
        // Bit 2048 is WELLBEING_ANALYTICS_OPT_IN, and it needs the same exact-TRUE setting that
        // the constructor checks.
        if (j == 2048) {
            return Objects.equals(this.settingsStore.getBoolean("allow_wellbeing_opt_in_prompt"), Boolean.TRUE);
        }
        return true;
    }

    @Override
    public final boolean isVisible(OnboardingStep step) {
        Object obj;
        // This is a linear search for the pair whose step is the given one. Reference comparison
        // works here because steps are enum constants.
        Iterator it = this.onboardingItems.iterator();
        while (true) {
            if (it.hasNext()) {
                obj = it.next();
                if (((Pair) obj).getSecond() == step) {
                    break;
                }
            } else {
                obj = null;
                break;
            }
        }
        Pair floatPair = (Pair) obj;
        if (floatPair != null) {
            return isFlagAvailable(((Number) floatPair.getFirst()).longValue());
        }
        // A step with no table entry throws instead of reporting itself invisible.
        throw new SwitchCaseException(step);
    }

    @Override
    public final Event createTutorialCard(OnboardingStep onboardingStep, OnboardingScreenContext onboardingScreenContext) {
        // Each case supplies a message, a button label, an icon, a primary action and a secondary
        // action. PRO_PROMOTION has a table entry but no case, so asking for its card reaches
        // default and throws.
        switch (onboardingStep) {
            case ONBOARDING_BUNDLE:
                return OnboardingCardFactory.create((OnboardingCardFactory) onboardingScreenContext.cardFactory, onboardingScreenContext, R.string.onboarding_bundle_v2, null, R.string.onboarding_button_see_tips, R.drawable.ic_ip_act_light_bulb, new ActionDispatcher(this, 16), new ClickAction(this, 7), 212);
            case QUICK_LOCK_ACCESSIBILITY_ONBOARDING:
                // This card passes null where the other cases pass an ActionDispatcher.
                return OnboardingCardFactory.create((OnboardingCardFactory) onboardingScreenContext.cardFactory, onboardingScreenContext, R.string.quick_lock_accessibility_onboarding_message_v2, null, R.string.button_learn_more, R.drawable.ic_ip_act_info, null, new ClickAction(this, 4), 212);
            case RIGHT_ALPHABET_ONBOARDING:
                return OnboardingCardFactory.create((OnboardingCardFactory) onboardingScreenContext.cardFactory, onboardingScreenContext, R.string.right_alphabet_onboarding_message, null, R.string.button_show_me_how, R.drawable.ic_ip_act_gesture_tap, new ActionDispatcher(this, 15), new ClickAction(this, 6), 212);
            case LEFT_ALPHABET_ONBOARDING:
                return OnboardingCardFactory.create((OnboardingCardFactory) onboardingScreenContext.cardFactory, onboardingScreenContext, R.string.left_alphabet_onboarding_message, null, R.string.button_got_it, R.drawable.ic_ip_act_arrow_back, new ActionDispatcher(this, 14), new ClickAction(this, 5), 212);
            case SETTINGS_ONBOARDING:
                return OnboardingCardFactory.create((OnboardingCardFactory) onboardingScreenContext.cardFactory, onboardingScreenContext, R.string.settings_onboarding_message_v2, null, R.string.button_got_it, R.drawable.ic_ip_act_settings, new ActionDispatcher(this, 20), new ClickAction(this, 13), 212);
            case NOTIFICATION_ONBOARDING:
                return OnboardingCardFactory.create((OnboardingCardFactory) onboardingScreenContext.cardFactory, onboardingScreenContext, R.string.notification_onboarding_title_v2, null, R.string.button_enable, R.drawable.ic_ip_act_message, new ActionDispatcher(this, 8), new SkipCallback(7, this), 212);
            case HIDE_APPS_ONBOARDING:
                return OnboardingCardFactory.create((OnboardingCardFactory) onboardingScreenContext.cardFactory, onboardingScreenContext, R.string.hide_apps_optimize_app_list_message_v2, null, R.string.hide_apps_optimize_app_list_button_v2, R.drawable.ic_ip_act_clean_up, new ActionDispatcher(this, 6), new SkipCallback(1, this), 212);
            case FAMILIARIZE_ONBOARDING:
                return OnboardingCardFactory.create((OnboardingCardFactory) onboardingScreenContext.cardFactory, onboardingScreenContext, R.string.familiarize_onboarding_message_v2, null, R.string.button_got_it, R.drawable.ic_ip_act_trending_up, new ActionDispatcher(this, 19), new ClickAction(this, 12), 212);
            case SEARCH_GESTURE_CHANGED:
                return OnboardingCardFactory.create((OnboardingCardFactory) onboardingScreenContext.cardFactory, onboardingScreenContext, R.string.pref_search_gesture_change_message, null, R.string.button_great, R.drawable.ic_ip_act_gesture_swipe_up, new ActionDispatcher(this, 12), new ClickAction(this, 8), 212);
            case XIAOMI_FULL_SCREEN_GESTURES_MIUI_12:
                return OnboardingCardFactory.create((OnboardingCardFactory) onboardingScreenContext.cardFactory, onboardingScreenContext, R.string.dialog_xiaomi_gesture_navigation_summary, null, R.string.button_more, R.drawable.ic_ip_act_gesture_swipe_up, new ActionDispatcher(this, 21), new ClickAction(this, 14), 212);
            case PRO_ONBOARDING_WEATHER:
                return OnboardingCardFactory.create((OnboardingCardFactory) onboardingScreenContext.cardFactory, onboardingScreenContext, R.string.pro_bundle_weather_tip_message_v2, null, R.string.button_learn_more, R.drawable.ic_ip_act_sun, new ActionDispatcher(this, 2), new SkipCallback(2, this), 212);
            case PRO_ONBOARDING_CALENDAR:
                return OnboardingCardFactory.create((OnboardingCardFactory) onboardingScreenContext.cardFactory, onboardingScreenContext, R.string.pro_bundle_agenda_tip_message_v2, null, R.string.button_learn_more, R.drawable.ic_ip_act_event, new ActionDispatcher(this, 1), new SkipCallback(0, this), 212);
            case WELLBEING_ANALYTICS_OPT_IN:
                return OnboardingCardFactory.create((OnboardingCardFactory) onboardingScreenContext.cardFactory, onboardingScreenContext, R.string.wellbeing_research_opt_in, null, R.string.button_more, R.drawable.ic_ip_act_volunteer_activism, new ActionDispatcher(this, 3), new SkipCallback(3, this), 212);
            case PRO_ONBOARDING_ENABLE_MEDIA_SECTION:
                return OnboardingCardFactory.create((OnboardingCardFactory) onboardingScreenContext.cardFactory, onboardingScreenContext, R.string.pro_bundle_music_apps_tip_message_v2, null, R.string.button_learn_more, R.drawable.ic_ip_cat_music, new ActionDispatcher(this, 4), new SkipCallback(4, this), 212);
            case PRO_ONBOARDING_BUNDLE:
                return OnboardingCardFactory.create((OnboardingCardFactory) onboardingScreenContext.cardFactory, onboardingScreenContext, R.string.pro_bundle, null, R.string.pro_bundle_button_v2, R.drawable.ic_ip_act_niagara_pro, new ActionDispatcher(this, 5), new ClickAction(this, 0), 212);
            case PRO_ONBOARDING_ICON_ASSISTANT:
                return OnboardingCardFactory.create((OnboardingCardFactory) onboardingScreenContext.cardFactory, onboardingScreenContext, R.string.icon_assistant_benefit, null, R.string.button_learn_more, R.drawable.ic_ip_act_pen_tool, new ActionDispatcher(this, 7), new SkipCallback(5, this), 212);
            case PRO_ONBOARDING_LINK_EMAIL:
                return OnboardingCardFactory.create((OnboardingCardFactory) onboardingScreenContext.cardFactory, onboardingScreenContext, R.string.account_add_email_dialog_title, null, R.string.button_learn_more, R.drawable.ic_ip_act_mail, new ActionDispatcher(this, 9), new SkipCallback(6, this), 212);
            case PRO_ONBOARDING_THEMES:
                return OnboardingCardFactory.create((OnboardingCardFactory) onboardingScreenContext.cardFactory, onboardingScreenContext, R.string.theme_pro_tip_title, null, R.string.button_learn_more, R.drawable.ic_ip_act_wide_brush, new ActionDispatcher(this, 13), new ClickAction(this, 3), 212);
            case FREE_ONBOARDING_THEMES:
                return OnboardingCardFactory.create((OnboardingCardFactory) onboardingScreenContext.cardFactory, onboardingScreenContext, R.string.theme_tip_title_v2, null, R.string.theme_tip_button_v2, R.drawable.ic_ip_act_wide_brush, new ActionDispatcher(this, 11), new ClickAction(this, 2), 212);
            case INVITE_ACCEPTED:
                return OnboardingCardFactory.create((OnboardingCardFactory) onboardingScreenContext.cardFactory, onboardingScreenContext, R.string.invite_gift_dialog_title, null, R.string.redeem_invite_title, R.drawable.ic_ip_act_ic_fluent_gift, new ActionDispatcher(this, 10), new ClickAction(this, 1), 212);
            default:
                throw new SwitchCaseException(onboardingStep);
        }
    }

    @Override
    public final Koin getKoin() {
        // KoinComponent requires this; the shared Koin instance comes from ContextKeys.
        return ContextKeys.getKoinApplication();
    }

    public final OnboardingStep getStepForFlag(long j) {
        Object obj;
        OnboardingStep onboardingStep;
        Iterator it = this.onboardingItems.iterator();
        while (true) {
            if (it.hasNext()) {
                obj = it.next();
                // The match is by exact value, so a value with several bits set, or with a bit
                // missing from the table, finds no entry.
                if (((Number) ((Pair) obj).getFirst()).longValue() == j) {
                    break;
                }
            } else {
                obj = null;
                break;
            }
        }
        Pair floatPair = (Pair) obj;
        if (floatPair != null && (onboardingStep = (OnboardingStep) floatPair.getSecond()) != null) {
            return onboardingStep;
        }
        // The exception carries the decimal value of the flag that could not be resolved.
        throw new SwitchCaseException(String.valueOf(j));
    }

    @Override
    public final void showInitialPrompts() {
        // Queues the wellbeing step without calling isFlagAvailable first. The queue gets this
        // instance as the provider, the same as in the constructor.
        OnboardingStep stepForFlag = getStepForFlag(2048L);
        OnboardingQueue eventBus = this.dialogHandler;
        eventBus.show(stepForFlag, this);
        Boolean bool = this.settingsStore.getBoolean("show_link_email_tip");
        // The link-email step is queued only when the setting is true. A null setting counts as
        // false.
        if (bool != null ? bool.booleanValue() : false) {
            eventBus.show(getStepForFlag(65536L), this);
        }
    }

    public final boolean setOnboardingFlag(boolean z, long j) {
        // This returns false when the bits are already in the requested state. Example: with
        // onboardingFlags = 8, setOnboardingFlag(true, 8) finds 8 & 8 == 8, which matches true, so
        // nothing is written or shown.
        if (((j & this.onboardingFlags) == j) == z) {
            return false;
        }
        if (z) {
            this.onboardingFlags |= j;
        } else {
            this.onboardingFlags &= ~j;
        }
        // The field is updated before apply(), so in-process reads see the new bits at once while
        // the preference write finishes in the background.
        SharedPreferences.Editor edit = this.preferences.edit();
        edit.putLong("dralalio.launcher.key.ONBOARDING_FLAGS", this.onboardingFlags);
        edit.apply();
        try {
            // The queue is told about every change. A value without a single mapped step throws
            // SwitchCaseException, which is swallowed so that the saved change still stands and
            // true is returned.
            this.dialogHandler.show(getStepForFlag(j), this);
        } catch (SwitchCaseException unused) {
        }
        return true;
    }

    @Override
    public final boolean setFlag(boolean set, long flag) {
        // This is the FlagStore entry point. It has the same semantics and return value as
        // setOnboardingFlag.
        return setOnboardingFlag(set, flag);
    }
}
