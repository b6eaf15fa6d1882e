package app.launcher;

import android.os.Build;

/**
 * Each flag is fixed once, at class initialization, for the whole process.
 */
public abstract class AppFlags {
    public static final boolean atLeastSdk22;
    public static final boolean atLeastSdk23;
    public static final boolean atLeastSdk24;
    public static final boolean atLeastSdk25;
    public static final boolean atLeastSdk26;
    public static final boolean atLeastSdk27;
    public static final boolean atLeastSdk28;
    public static final boolean atLeastSdk29;
    public static final boolean atLeastSdk30;
    public static final boolean atLeastSdk31;
    /** The system's Material You accent colours (android.R.color.system_accent*) exist from API 31. */
    public static final boolean supportsDynamicColors;
    public static final boolean atLeastSdk33;
    public static final boolean atLeastSdk34;
    public static final boolean atLeastSdk35;
    public static final boolean atLeastSdk36;
    /**
     * The only exact-version check; every other flag is a lower bound.
     */
    public static final boolean isSdk28;
    /** The crop view's blurred backdrop needs RenderEffect, from API 31. */
    public static final boolean IS_RENDERER_SUPPORTED = Build.VERSION.SDK_INT >= 31;
    /** The plan sheet shows what the yearly plan saves against twelve monthly payments. */
    public static final boolean isYearlyDiscountEnabled = true;
    /**
     * From Android 13 reading the static wallpaper's drawable needs a permission the launcher does
     * not hold, so the palette refresh does not try it there.
     */
    public static final boolean blockWallpaperDrawable = Build.VERSION.SDK_INT >= 33;

    /**
     * Insets are read by type (the gesture area among them) from API 29, where the system gesture
     * insets came; below it no gesture inset is applied. (API level chosen: the code names none.)
     */
    public static final boolean useNewInsets = Build.VERSION.SDK_INT >= 29;

    /**
     * Labels in other scripts are transliterated to Latin for search with the platform's ICU
     * Transliterator, public from API 29.
     */
    public static final boolean transliterationEnabled = Build.VERSION.SDK_INT >= 29;

    /**
     * The system's per-app usage settings screen (android.settings.action.APP_USAGE_SETTINGS)
     * exists from API 28.
     */
    public static final boolean usageSettingsEnabled = Build.VERSION.SDK_INT >= 28;

    /** LocaleList, the user's ordered locales, came with API 24. */
    public static final boolean localeListSupported = Build.VERSION.SDK_INT >= 24;

    /** The hinge angle sensor (type 36), which foldables report, exists from API 30. */
    public static final boolean sensorsEnabled = Build.VERSION.SDK_INT >= 30;

    /**
     * Icon packs (the Anycons packs among them) can be applied; the icon-shape sheet reloads the
     * pack previews only when they can.
     */
    public static final boolean iconPacksEnabled = true;

    /** Media tiles show the playing media's artwork; when off, a plain placeholder. */
    public static final boolean artworkEnabled = true;

    /** The optional survey flow part (SurveyFlowG) is registered in the container. */
    public static final boolean enabled = true;

    static {
        // There is no flag for level 32, so code needing it must compare SDK_INT directly.
        int sdk = Build.VERSION.SDK_INT;
        atLeastSdk22 = sdk >= 22;
        atLeastSdk23 = sdk >= 23;
        atLeastSdk24 = sdk >= 24;
        atLeastSdk25 = sdk >= 25;
        atLeastSdk26 = sdk >= 26;
        atLeastSdk27 = sdk >= 27;
        atLeastSdk28 = sdk >= 28;
        isSdk28 = sdk == 28;
        atLeastSdk29 = sdk >= 29;
        atLeastSdk30 = sdk >= 30;
        atLeastSdk31 = sdk >= 31;
        supportsDynamicColors = atLeastSdk31;
        atLeastSdk33 = sdk >= 33;
        atLeastSdk34 = sdk >= 34;
        atLeastSdk35 = sdk >= 35;
        atLeastSdk36 = sdk >= 36;
    }

    /** Files are saved through the media store from API 29, when scoped storage began. */
    public static final boolean USE_MEDIA_STORE = Build.VERSION.SDK_INT >= 29;

    /** From API 29 a screenshot is saved without asking for the storage permission. */
    public static final boolean DIRECT_CAPTURE = Build.VERSION.SDK_INT >= 29;

    /** Outline.setPath takes any path from API 30. */
    public static final boolean canSetOutlinePath = Build.VERSION.SDK_INT >= 30;

    /** Bundle.getParcelableArrayList(key, class), the typed read, exists from API 33. */
    public static final boolean hasTypedParcelables = Build.VERSION.SDK_INT >= 33;
    /** PendingIntent.FLAG_IMMUTABLE exists from API 23. */
    public static final boolean immutablePendingIntents = Build.VERSION.SDK_INT >= 23;

    /** Wallpaper colours drive the theme at every start from API 31 (dynamic colour). */
    public static final boolean showWelcome = Build.VERSION.SDK_INT >= 31;

    /** From API 27 (wallpaper colours) the theme is applied again when an activity is restored. */
    public static final boolean forceReset = Build.VERSION.SDK_INT >= 27;

    /** The Kotlin code's names for the API 28, 31 and 33 lower bounds. */
    public static final boolean isAtLeastP = Build.VERSION.SDK_INT >= 28;
    public static final boolean isAtLeastS = Build.VERSION.SDK_INT >= 31;
    public static final boolean isAtLeastT = Build.VERSION.SDK_INT >= 33;

    /** Batched notifications come every six hours (nextBatchTime's steps), not once a day. */
    public static final boolean dailyBatching = false;

    /** Apps can have adaptive icons, cut to the system's mask, from API 26. */
    public static final boolean adaptiveIcons = Build.VERSION.SDK_INT >= 26;
}
