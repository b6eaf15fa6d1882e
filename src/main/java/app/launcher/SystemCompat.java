/*
 * Static helpers that wrap version-dependent Android APIs for networks, telephony, audio offload,
 * media log sessions, fonts, display geometry, app widgets, wallpaper colors, vibrators and
 * pending intents. Most branch on FeatureFlags or Build.VERSION.SDK_INT and fall back to a neutral
 * result on older releases, such as false, null or "unknown". computeResizeBounds depends on
 * computeMinHeight, and needsConfiguration depends on isReconfigurable. getVibrator goes through
 * getSystemServiceTraced, which logs the lookup time of every service to analytics.
 */
package app.launcher;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.WallpaperColors;
import android.app.job.JobParameters;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.location.Location;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.MediaFormat;
import android.media.metrics.LogSessionId;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.os.VibratorManager;
import android.telephony.TelephonyManager;
import android.view.Display;
import android.view.RoundedCorner;

import androidx.media3.exoplayer.analytics.PlayerId;

import dralalio.launcher.R;
import dralalio.launcher.theming.WallpaperColorPalette;

import java.util.concurrent.Executor;
import kotlin.ranges.RangesKt;

public abstract class SystemCompat
{
    public static int[] getInts(NetworkRequest networkRequest) {
        return networkRequest.getCapabilities();
    }

    public static int[] getTransportTypes(NetworkRequest networkRequest) {
        return networkRequest.getTransportTypes();
    }

    /**
     * Any RuntimeException ends the probe, whether from a missing service, a SecurityException or
     * a rejected registration.
     */
    public static void checkTelephonyCallback(Context context, TelephonyProbe probe) {
        TelephonyManager systemService;

        try {
            systemService = (TelephonyManager) context.getSystemService("phone");
            // On a null service this getClass() call throws NullPointerException, and the catch
            // turns that into the failure result.
            systemService.getClass();

            // Register and unregister once; a failure reports code 5
            ProbeCallback checker = new ProbeCallback(probe);
            systemService.registerTelephonyCallback((Executor)probe.executor, checker);
            systemService.unregisterTelephonyCallback(checker);
        } catch (RuntimeException e) {
            probe.complete(5);
        }
    }

    /**
     * Tests flag value 1 of widgetFeatures. That field exists only from API 28, so older devices
     * always get false.
     */
    public static final boolean isReconfigurable(AppWidgetProviderInfo info) {
        int features;
        if (FeatureFlags.atLeastP) {
            features = info.widgetFeatures;
            return (features & 1) == 1;
        }
        return false;
    }

    /**
     * A player without a log session leaves the track untouched. Only a real session id is
     * attached.
     */
    public static void setLogSessionId(AudioTrack audioTrack, PlayerId holder) {
        LogSessionId logSessionId;

        logSessionId = holder.getLogSessionId();

        if (!logSessionId.equals(LogSessionId.LOG_SESSION_ID_NONE)) {
            audioTrack.setLogSessionId(logSessionId);
        }
    }

    /**
     * Returns a typeface with the system font-weight adjustment applied. It returns null when
     * there is nothing to change: below API 31, when the adjustment is undefined
     * (Integer.MAX_VALUE) or zero, or when the typeface is null. Callers must treat null as "keep
     * the original".
     */
    public static Typeface adjustTypefaceWeight(Configuration configuration, Typeface typeface) {
        int weightAdjustment, clampedWeightBase, newWeight;
        boolean isItalic;

        if (Build.VERSION.SDK_INT >= 31) {
            weightAdjustment = configuration.fontWeightAdjustment;

            if (weightAdjustment != Integer.MAX_VALUE) {
                if (weightAdjustment != 0 && typeface != null) {
                    clampedWeightBase = typeface.getWeight();
                    weightAdjustment = configuration.fontWeightAdjustment;
                    // The weight is clamped to 1..1000. For example, 400 plus 300 gives 700, and
                    // 900 plus 300 gives 1200, which is clamped to 1000.
                    newWeight = RangesKt.coerceIn(clampedWeightBase + weightAdjustment, 1, 1000);
                    isItalic  = typeface.isItalic();
                    return Typeface.create(typeface, newWeight, isItalic);
                }
            }
        }

        return null;
    }

    public static final ScreenInfo getScreenInfo(BaseActivity activity) {
        RoundedCorner topLeft, topRight, bottomRight, bottomLeft;
        Display       display;
        Point         size;
        ScreenInfo    info;
        CornerRadii corners;

        int         width, height;
        float topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius;

        // Activity.getDisplay is used from API 30. Earlier releases take the window manager's
        // default display.
        if (FeatureFlags.atLeastR) {
            display = activity.getDisplay();
        } else {
            display = activity.getWindowManager().getDefaultDisplay();
        }

        size = new Point();
        // getRealSize reports the full physical display, including system bars, not just the app's
        // window area.
        display.getRealSize(size);
        width = size.x;
        height = size.y;

        // Rounded corners are queried only from API 31. A corner the display does not report
        // counts as radius 0, while older devices get null corners rather than zeros.
        if (FeatureFlags.atLeastS) {
            topLeft     = display.getRoundedCorner(RoundedCorner.POSITION_TOP_LEFT);
            topRight    = display.getRoundedCorner(RoundedCorner.POSITION_TOP_RIGHT);
            bottomLeft  = display.getRoundedCorner(RoundedCorner.POSITION_BOTTOM_LEFT);
            bottomRight = display.getRoundedCorner(RoundedCorner.POSITION_BOTTOM_RIGHT);

            topLeftRadius     = (topLeft     != null) ? topLeft.getRadius()     : 0;
            topRightRadius    = (topRight    != null) ? topRight.getRadius()    : 0;
            bottomLeftRadius  = (bottomLeft  != null) ? bottomLeft.getRadius()  : 0;
            bottomRightRadius = (bottomRight != null) ? bottomRight.getRadius() : 0;

            corners = new CornerRadii(topLeftRadius, topRightRadius, bottomLeftRadius, bottomRightRadius);
        } else {
            corners = null;
        }

        info = new ScreenInfo(width, height, corners);

        return info;
    }

    /**
     * Looks up a system service and logs its class name and elapsed nanoseconds as a
     * perf_get_system_service analytics event. The service, possibly null, is returned unchanged.
     */
    public static final Object getSystemServiceTraced(Context context, Class serviceClass) {
        String name;
        Object systemService;
        long finishTime, startTime;
        Bundle    data;

        startTime     = System.nanoTime();
        systemService = androidx.core.content.ContextCompat.getSystemService(context, serviceClass);
        // Only the lookup itself is timed. Building the bundle and logging the event happen after
        // the clock stops.
        finishTime    = System.nanoTime() - startTime;

        name          = serviceClass.getName();
        var kv1       = new kotlin.Pair("service_class", name);

        Long l        = Long.valueOf(finishTime);
        var kv2       = new kotlin.Pair("duration_ns", l);

        data          = androidx.core.os.BundleKt.bundleOf(kv1, kv2);

        AnalyticsEvent.Companion.getClass();
        Analytics.logEvent("perf_get_system_service", data);

        return systemService;
    }

    public static OffloadSupport getOffloadSupport(AudioFormat audioFormat, AudioAttributes audioAttributes, boolean useContentDelay) {
        OffloadSupport offloadMode;
        OffloadSupportBuilder builder;
        int support;
        boolean isGaplessSupported;

        support = AudioManager.getPlaybackOffloadSupport(audioFormat, audioAttributes);

        // A result of 0 means offload is not supported at all. Any other value marks the format as
        // supported.
        if (support == 0) {
            offloadMode = OffloadSupport.UNSUPPORTED;
        } else {
            builder                       = new OffloadSupportBuilder();
            // Gapless offload is claimed only above S_V2 and only when the platform answers 2, its
            // gapless-supported value.
            isGaplessSupported            = (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) && (support == 2);

            builder.formatSupported  = true;
            builder.gaplessSupported = isGaplessSupported;
            builder.useContentDelay  = useContentDelay;

            offloadMode                   = builder.build();
        }

        return offloadMode;
    }

    public static int getStopReason(JobParameters params) {
        int stopReasonCode = params.getStopReason();
        int result;

        // Codes 0 through 15 pass through unchanged. Anything outside that range, for example 16
        // or -1, becomes -512.
        switch (stopReasonCode) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
                result = stopReasonCode;
                break;
            default:
                // Unknown stop reasons map to -512
                result = -512;
                break;
        }

        return result;
    }

    /**
     * Builds the widget's size limits. The minimum height comes from computeMinHeight, and the
     * minimum resize width is floored by a dimension resource. The height range starts at the
     * provider's minResizeHeight clamped to the floor and a popup or home maximum, and the range
     * passed on is (minResizeHeight, maxHeight, 1).
     */
    public static final WidgetSizeSpec computeResizeBounds(AppWidgetProviderInfo info, Context context, boolean isPopup) {
        Resources resources = context.getResources();
        int minHeight = computeMinHeight(info, context);
        int minResizeWidthFloor = resources.getDimensionPixelSize(R.dimen.widget_min_resize_width);
        int minResizeHeightFloor = resources.getDimensionPixelSize(R.dimen.widget_min_resize_height);
        int maxHeight = DimenCompat.getDimensionPixels(context,
                isPopup ? R.dimen.widget_max_resize_height_popup : R.dimen.widget_max_resize_height_home);
        // Kotlin's coerceIn throws IllegalArgumentException if the floor dimension is larger than
        // the maximum dimension.
        int minResizeHeight = RangesKt.coerceIn(info.minResizeHeight, minResizeHeightFloor, maxHeight);

        int maxResizeHeight;
        // From API 31, a nonzero provider maxResizeHeight is raised to at least minHeight and
        // minResizeHeight, then replaces the limit only if it does not exceed it. Example: limit
        // 600, minResizeHeight 200, minHeight 300 and provider maximum 150 give 300.
        if (FeatureFlags.atLeastS && (maxResizeHeight = info.maxResizeHeight) != 0) {
            if (maxResizeHeight < minHeight) {
                maxResizeHeight = minHeight;
            }
            if (maxResizeHeight < minResizeHeight) {
                maxResizeHeight = minResizeHeight;
            }
            if (maxResizeHeight <= maxHeight) {
                maxHeight = maxResizeHeight;
            }
        } else if (maxHeight < minResizeHeight) {
            maxHeight = minResizeHeight;
        }

        // A provider minResizeWidth below the floor dimension is raised to the floor. Larger
        // values are kept as they are.
        int minResizeWidth = info.minResizeWidth;
        if (minResizeWidth < minResizeWidthFloor) {
            minResizeWidth = minResizeWidthFloor;
        }

        return new WidgetSizeSpec(minHeight, minResizeWidth, new SizeRange(minResizeHeight, maxHeight, 1));
    }

    public static boolean isMockLocation(Location location) {
        return location.isMock();
    }

    /**
     * Builds a palette in which each color is forced fully opaque by replacing its alpha byte, so
     * 0x80123456 becomes 0xFF123456. Secondary and tertiary colors stay null when the wallpaper
     * has none.
     */
    public static final WallpaperColorPalette toPalette(WallpaperColors colors)
    {
        Color pColor = colors.getPrimaryColor();
        int  primaryArgb = (pColor.toArgb() & 0x00FFFFFF) | 0xFF000000;

        Color sColor = colors.getSecondaryColor();
        Integer secondaryArgb = null;
        if (sColor != null) {
            int sArgb = sColor.toArgb();
            secondaryArgb = (sArgb & 0x00FFFFFF) | 0xFF000000;
        }

        Color tColor = colors.getTertiaryColor();
        Integer tertiaryArgb = null;
        if (tColor != null) {
            int tArgb = tColor.toArgb();
            tertiaryArgb = (tArgb & 0x00FFFFFF) | 0xFF000000;
        }

        int hints;
        // If reading color hints throws, a warning is logged and the palette is built with hints
        // 0.
        try {
            hints = colors.getColorHints();
        } catch (Exception e) {
            DimenCompat.logWarning(e, "getColorHints not available");
            return new WallpaperColorPalette(primaryArgb, secondaryArgb, tertiaryArgb, 0);
        }

        return new WallpaperColorPalette(primaryArgb, secondaryArgb, tertiaryArgb, hints);
    }

    /**
     * Follows the same session rule as setLogSessionId, but writes the id into the codec
     * configuration's MediaFormat under the "log-session-id" key.
     */
    public static void setCodecLogSessionId(androidx.media3.exoplayer.mediacodec.MediaCodecAdapter.Configuration codecConfiguration, PlayerId holder) {
        MediaFormat mediaFormat;
        LogSessionId logSessionId;

        logSessionId = holder.getLogSessionId();

        if (!logSessionId.equals(LogSessionId.LOG_SESSION_ID_NONE)) {
            mediaFormat = (MediaFormat) codecConfiguration.mediaFormat;
            mediaFormat.setString("log-session-id", logSessionId.getStringId());
        }
    }

    public static void clearAuthenticationRequired(Notification.Action.Builder builder) {
        builder.setAuthenticationRequired(false);
    }

    /**
     * From API 31 the default vibrator comes from VibratorManager, and older releases ask for
     * Vibrator directly. Both paths use the traced lookup, so each call logs an analytics event,
     * and both return null when the service is unavailable.
     */
    public static final Vibrator getVibrator(Context context) {
        VibratorManager systemServiceTraced;
        Vibrator defaultVibrator;

        if (FeatureFlags.atLeastS) {
            systemServiceTraced = (VibratorManager) getSystemServiceTraced(context, VibratorManager.class);
            if (systemServiceTraced != null) {
                defaultVibrator = systemServiceTraced.getDefaultVibrator();
            } else {
                defaultVibrator = null;
            }
            return defaultVibrator;
        } else {
            return (Vibrator) getSystemServiceTraced(context, Vibrator.class);
        }
    }

    public static final String describePendingIntent(PendingIntent pendingIntent)
    {
        String type;
        // The kind of PendingIntent can be queried only from API 31. Foreground service is tested
        // before plain service, and older releases always report "unknown".
        if (FeatureFlags.atLeastS) {
            if (pendingIntent.isActivity()) {
                type = "activity";
            } else if (pendingIntent.isBroadcast()) {
                type = "broadcast";
            } else if (pendingIntent.isForegroundService()) {
                type = "foreground_service";
            } else if (pendingIntent.isService()) {
                type = "service";
            } else {
                type = "unknown";
            }
        } else {
            type = "unknown";
        }

        String pkg = pendingIntent.getCreatorPackage();
        return HashUtil.concatFive("Pi(pn=", pkg, ", t=", type, ")");
    }

    /**
     * A widget without a configure activity never needs configuration. From API 31, a
     * reconfigurable widget skips it only when flag value 4 of widgetFeatures is set. Every other
     * case requires configuration.
     */
    public static final boolean needsConfiguration(AppWidgetProviderInfo info) {
        int features;
        if (info.configure == null) {
            return false;
        }

        if (FeatureFlags.atLeastS && isReconfigurable(info)) {
            features = info.widgetFeatures;
            return (features & 4) != 4;
        }
        return true;
    }

    /**
     * Returns the minimum widget height in pixels. From API 31, a positive targetCellHeight gives
     * cells times the virtual cell height, or the provider minHeight if that is larger. Example:
     * cell 100, three cells and minHeight 250 give 300.
     */
    public static final int computeMinHeight(AppWidgetProviderInfo info, Context context) {
        int fallback = DimenCompat.getDimensionPixels(context, R.dimen.widget_virtual_cell_height);

        if (FeatureFlags.atLeastS) {
            int targetCells = info.targetCellHeight;
            if (targetCells > 0) {
                int calculated = targetCells * fallback;
                int minH = info.minHeight;
                return minH < calculated ? calculated : minH;
            }
        }

        // Without a target, a minHeight of at most one cell yields exactly one cell, and a larger
        // one is raised to at least two cells. Example: with cell 100, minHeight 150 gives 200 and
        // minHeight 250 gives 250.
        int minH = info.minHeight;
        if (fallback < minH) {
            int calculated = fallback * 2;
            return minH < calculated ? calculated : minH;
        } else {
            return fallback;
        }
    }

    /** Whether the widget can be made wider or narrower (its provider's resize mode). */
    public static boolean isHorizontallyResizable(android.appwidget.AppWidgetProviderInfo info) {
        return (info.resizeMode & android.appwidget.AppWidgetProviderInfo.RESIZE_HORIZONTAL) != 0;
    }
}
