/*
 * Gathers static wrappers over Android framework calls: menu item setters, location accuracy
 * getters, notification channels, audio focus, receiver registration, bitmap sizing and activity
 * launching. Launches go from startActivityOrShowToast through startActivityWithAnimation, which
 * builds its options bundle with copyActivityOptionsBundle. Audio focus requests and releases
 * branch on API level 26, using either the framework request or the legacy listener kept in
 * AudioFocusRequestData. getAudioManager keeps one shared AudioManager in a static field.
 */
package app.launcher;

import android.app.ActivityOptions;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.location.Location;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import dralalio.launcher.R;
import dralalio.launcher.util.exception.ActivityLaunchFailedException;

public abstract class CompatUtils {
    /**
     * Shared by getAudioManager and written by the executor task it starts; getAudioManager reads
     * and writes it while holding the class lock.
     */
    public static AudioManager cachedAudioManager;

    public static void setMenuNumericShortcut(MenuItem menuItem, char shortcutChar, int metaState) {
        menuItem.setNumericShortcut(shortcutChar, metaState);
    }

    public static void setMenuAlphabeticShortcut(MenuItem menuItem, char shortcutChar, int metaState) {
        menuItem.setAlphabeticShortcut(shortcutChar, metaState);
    }

    public static void setMenuContentDescription(MenuItem menuItem, CharSequence charSequence) {
        menuItem.setContentDescription(charSequence);
    }

    public static void setMenuTooltipText(MenuItem menuItem, CharSequence charSequence) {
        menuItem.setTooltipText(charSequence);
    }

    public static void setMenuIconTintList(MenuItem menuItem, ColorStateList colorStateList) {
        menuItem.setIconTintList(colorStateList);
    }

    public static void setMenuIconTintMode(MenuItem menuItem, PorterDuff.Mode mode) {
        menuItem.setIconTintMode(mode);
    }

    public static void createNotificationChannel(NotificationManager notificationManager, NotificationChannel notificationChannel) {
        notificationManager.createNotificationChannel(notificationChannel);
    }

    /**
     * Gives the caller its own bundle: a deep copy when FeatureFlags.deepCopyBundles is set,
     * otherwise a new Bundle filled by putAll, which copies only the top-level entries.
     */
    public static final Bundle copyActivityOptionsBundle(ActivityOptions activityOptions) {
        Bundle bundle = activityOptions.toBundle();
        if (FeatureFlags.deepCopyBundles) {
            return bundle.deepCopy();
        }
        Bundle bundle2 = new Bundle();
        bundle2.putAll(bundle);
        return bundle2;
    }

    /**
     * Returns the bitmap's size in bytes; a recycled bitmap throws IllegalStateException whose
     * message holds its dimensions and config.
     */
    public static final int getBitmapAllocationSize(Bitmap bitmap) {
        if (bitmap.isRecycled()) {
            throw new IllegalStateException("Cannot obtain size for recycled bitmap: ".concat(String.valueOf(bitmap)).concat(" [").concat(Integer.valueOf(bitmap.getWidth()).toString()).concat(" x ").concat(Integer.valueOf(bitmap.getHeight()).toString()).concat("] + ").concat(String.valueOf(bitmap.getConfig())).toString());
        }
        try {
            return bitmap.getAllocationByteCount();
        } catch (Exception e) {
            // If the framework call throws, the size is estimated as pixel count times bytes per
            // pixel, with width holding the pixel count; e.g. a 100 x 50 RGB_565 bitmap gives 5000
            // << 1 = 10000 bytes.
            int width = bitmap.getWidth() * bitmap.getHeight();
            Bitmap.Config config = bitmap.getConfig();
            if (config != Bitmap.Config.ALPHA_8) {
                if (config != Bitmap.Config.RGB_565 && config != Bitmap.Config.ARGB_4444) {
                    // RGBA_F16 exists only from API 26, so the version check guards the helper
                    // call; that config uses 8 bytes per pixel, and every remaining config,
                    // including a null one, uses 4.
                    if (Build.VERSION.SDK_INT >= 26 && config == Api26Helper.getRgbaF16Config()) {
                        return width << 3;
                    }
                    return width << 2;
                }
                return width << 1;
            }
            return width;
        }
    }

    /**
     * Starts the intent in a new task; with a source view it scales up from a centred square of
     * the view, otherwise it may ask for a splash screen style. Any exception from the launch is
     * wrapped in ActivityLaunchFailedException.
     */
    public static final void startActivityWithAnimation(Intent intent, Context context, View view) throws ActivityLaunchFailedException {
        Bundle bundle;
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (view != null) {
            // Source bounds tell the launched activity where on screen the launch came from.
            intent.setSourceBounds(ActivityScopeProvider.getSourceBounds(view));
            int measuredWidth = view.getMeasuredWidth();
            int measuredHeight = view.getMeasuredHeight();
            // The square's side is the shorter dimension, centred along the longer one; e.g. a 200
            // x 100 view starts from a 100 x 100 square at x offset (200 - 100) / 2 = 50, y 0.
            if (measuredWidth >= measuredHeight) {
                bundle = copyActivityOptionsBundle(ActivityOptions.makeScaleUpAnimation(view, (measuredWidth - measuredHeight) / 2, 0, measuredHeight, measuredHeight));
            } else {
                bundle = copyActivityOptionsBundle(ActivityOptions.makeScaleUpAnimation(view, 0, (measuredHeight - measuredWidth) / 2, measuredWidth, measuredWidth));
            }
        } else {
            bundle = new Bundle();
            if (FeatureFlags.splashScreen) {
                bundle.putInt("android.activity.splashScreenStyle", 1);
            }
        }
        try {
            context.startActivity(intent, bundle);
        } catch (Exception e) {
            throw new ActivityLaunchFailedException(1, e);
        }
    }

    /**
     * Launches the same way but logs a failure and shows a short toast instead of throwing: a
     * missing target activity gets the app-not-available message, and any other failure gets the
     * unknown-error message.
     */
    public static final void startActivityOrShowToast(Intent intent, Context context, View view) {
        try {
            startActivityWithAnimation(intent, context, view);
        } catch (ActivityLaunchFailedException e) {
            DimenCompat.logError(e);
            if (!(e.exception instanceof ActivityNotFoundException)) {
                Toast.makeText(context, R.string.error_unknown, Toast.LENGTH_SHORT).show();
                return;
            } else {
                Toast.makeText(context, R.string.error_app_not_available, Toast.LENGTH_SHORT).show();
                return;
            }
        }
    }

    /**
     * Hardware bitmaps exist only from API 26, so older versions return false for every config.
     */
    public static final boolean isHardwareConfig(Bitmap.Config config) {
        return Build.VERSION.SDK_INT >= 26 && config == HardwareConfigHelper.getHardwareConfig();
    }

    public static Intent registerNotExportedReceiver(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter, Handler handler) {
        // The not-exported receiver flag is passed so outside apps cannot send
        // broadcasts to it.
        return context.registerReceiver(broadcastReceiver, intentFilter, null, handler, Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * From API 26 the framework request held in the data object is used; below that the legacy
     * listener and duration hint go to the older overload.
     */
    public static int requestAudioFocus(AudioManager audioManager, AudioFocusRequestData audioFocusRequest) {
        if (Build.VERSION.SDK_INT >= 26) {
            return audioManager.requestAudioFocus(Api26Helper.toAudioFocusRequest(audioFocusRequest.frameworkRequest));
        }
        AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener = audioFocusRequest.legacyOnAudioFocusListener;
        return audioManager.requestAudioFocus(onAudioFocusChangeListener, 3, audioFocusRequest.legacyDurationHint);
    }

    /**
     * Each has method tells whether the matching accuracy getter holds a measured value.
     */
    public static boolean hasBearingAccuracy(Location location) {
        return location.hasBearingAccuracy();
    }

    public static float getSpeedAccuracy(Location location) {
        return location.getSpeedAccuracyMetersPerSecond();
    }

    public static boolean hasSpeedAccuracy(Location location) {
        return location.hasSpeedAccuracy();
    }

    public static float getBearingAccuracy(Location location) {
        return location.getBearingAccuracyDegrees();
    }

    /**
     * Mirrors requestAudioFocus, so pass the same data object that requested focus; the framework
     * releases focus by matching that request or listener.
     */
    public static int abandonAudioFocus(AudioManager audioManager, AudioFocusRequestData audioFocusRequest) {
        if (Build.VERSION.SDK_INT >= 26) {
            return audioManager.abandonAudioFocusRequest(Api26Helper.toAudioFocusRequest(audioFocusRequest.frameworkRequest));
        }
        return audioManager.abandonAudioFocus(audioFocusRequest.legacyOnAudioFocusListener);
    }

    public static float getVerticalAccuracy(Location location) {
        return location.getVerticalAccuracyMeters();
    }

    public static boolean hasVerticalAccuracy(Location location) {
        return location.hasVerticalAccuracy();
    }

    /**
     * Returns the cached AudioManager if one is set, otherwise fetches it from the application
     * context. Because the method is synchronized, a thread waiting on the latch keeps the class
     * lock until the executor task finishes.
     */
    public static synchronized AudioManager getAudioManager(Context context) {
        Context applicationContext = context.getApplicationContext();
        if (applicationContext != null) {
            cachedAudioManager = null;
        }
        if (cachedAudioManager != null) {
            return cachedAudioManager;
        }

        // With no looper, or on the main looper, the service is fetched inline on the calling
        // thread.
        if (Looper.myLooper() == null
            || Looper.myLooper() == Looper.getMainLooper()) {
            cachedAudioManager = (AudioManager) applicationContext.getSystemService(Context.AUDIO_SERVICE);
            return cachedAudioManager;
        } else {
            // On a non-main looper thread the service is fetched on the executor, which fills the cache; wait for it.
            final BlockingLatch latch = new BlockingLatch();
            ExecutorProvider.getIoExecutor().execute(new SystemServiceRunnable(
                    1, applicationContext, latch));
            latch.await();
            return cachedAudioManager;
        }
    }

}
