package app.launcher;

import android.animation.ValueAnimator;
import android.os.Build;

/**
 * Platform features the app may use, fixed by the running SDK level.
 */
public class FeatureFlags {
    private static final int SDK = Build.VERSION.SDK_INT;
    public static final boolean atLeastSdk24 = SDK >= 24;
    public static final boolean atLeastP = SDK >= 28;
    public static final boolean atLeastR = SDK >= 30;
    public static final boolean atLeastS = SDK >= 31;
    /** Whether widgets can show a live preview layout in the picker (previewLayout, API 31). */
    public static final boolean livePreviewEnabled = atLeastS;
    /** Whether the system has a private space with its own settings screen (API 35). */
    public static final boolean isSupported = SDK >= 35;
    /** Whether search offers to unlock the private space (the same API 35 feature). */
    public static final boolean privateSpaceEnabled = isSupported;
    public static final boolean conversationTitle = SDK >= 24;
    public static final boolean messagingStyleSupported = SDK >= 24;
    public static final boolean largeIconSupported = SDK >= 23;
    /** Notification rows open the app's notification settings (the per-app settings screen with its package needs API 26; the level is chosen). */
    public static final boolean transitionsEnabled = SDK >= 26;
    public static final boolean useAudioDeviceCallback = SDK >= 23;
    public static final boolean deepCopyBundles = SDK >= 26;
    public static final boolean perPackageQuery = SDK >= 26;
    public static final boolean chromeIcons = SDK >= 26;
    public static final boolean notificationsEnabled = SDK >= 26;
    public static final boolean enabled = SDK >= 26;
    public static final boolean groupConversation = SDK >= 28;
    public static final boolean hasHearingAidFlag = SDK >= 28;
    public static final boolean filterSystemWidgets = SDK >= 28;
    public static final boolean monospaceStackTrace = SDK >= 28;
    public static final boolean usageBreakerEnabled = SDK >= 28;
    /** Gesture navigation came with SDK 29; other launchers work with it natively from 30. */
    public static final boolean gestureNavigationEnabled = SDK >= 29;
    public static final boolean miuiGestureNavigation = SDK >= 29;
    public static final boolean nativeGestureNavigation = SDK >= 30;
    public static final boolean outlineEnabled = SDK >= 30;
    public static final boolean blurEnabled = SDK >= 31;
    public static final boolean hasLeAudioFlag = SDK >= 31;
    /** Material You colours exist from SDK 31. */
    public static final boolean isMigrationEnabled = SDK >= 31;
    public static final boolean splashScreen = SDK >= 33;
    public static final boolean tokenTypedParcel = SDK >= 33;
    public static final boolean atLeastApi33 = SDK >= 33;

    /** The animator duration scale the user has set (0 when animations are off). */
    public static float animationScale() {
        return ValueAnimator.getDurationScale();
    }

    /** True while the themes screen is locked; the lock notice then replaces the list. Nothing here locks it (no remote flag source). */
    public boolean themesLocked;

    /** When set, icon layer draw failures are not caught. Off in normal use. */
    public static boolean drawGuardDisabled = false;

    /**
     * Whether the home screen leaves back presses to the system (HomeBackHandler then consumes
     * none); nothing turns it on yet.
     */
    public final kotlinx.coroutines.flow.MutableStateFlow<Boolean> backDisabled =
            kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(false);

    /** System back presses that found nothing to close on an active host. */
    public int handledBackPresses;

    /** Counts a system back press that found nothing to close (HomeBackHandler). */
    public void markHandled() {
        handledBackPresses++;
    }
}
