/*
 * Static helpers over Android platform APIs: package and intent lookups, audio output
 * capabilities, back-callback registration, process details, and turning a Google ID credential
 * Bundle into a GoogleIdCredential. Most PackageManager calls use
 * FeatureFlags.useApplicationInfoFlags to pick either the typed flags-object overload or the older
 * int overload, and pass the same bits either way. getPackageInfoOrNull, resolveActivityCompat,
 * getInstallerPackage and getPreferredAudioDevice return null on a miss, while getSelfPackageInfo
 * and getApplicationInfo let NameNotFoundException through. The class keeps no state, so the
 * methods can be called in any order.
 */
package app.launcher;

import kotlin.collections.EmptyList;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.media.AudioAttributes;
import android.media.AudioDeviceInfo;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioProfile;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ext.SdkExtensions;
import android.provider.MediaStore;
import android.view.accessibility.AccessibilityNodeInfo;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public abstract class PlatformCalls {
    /**
     * Looks up this app's own package with no extra flags through the PackageInfoFlags overload,
     * which needs API 33. A missing package surfaces as NameNotFoundException.
     */
    public static PackageInfo getSelfPackageInfo(final PackageManager pm, final Context ctx) throws PackageManager.NameNotFoundException {
        final String packageName = ctx.getPackageName();
        return pm.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0L));
    }

    public static AudioProfiles getAudioProfiles(
            AudioManager audioManager,
            AudioAttributesSpec spec
    ) {
        List<AudioProfile> audioProfiles = audioManager.getDirectProfilesForAttributes(
                (AudioAttributes) spec.getAudioAttributes().attributes
        );

        // Seeds the map with 16-bit PCM mapped to the stereo mask list. That entry is in the
        // result even when the device reports no direct profiles.
        List<Integer> listOf = DimenCompat.asIntList(AudioFormat.CHANNEL_OUT_STEREO);
        Map<Integer, Set<Integer>> maxSupportedChannelLayout =
                new HashMap<>();
        maxSupportedChannelLayout.put(
                AudioFormat.ENCODING_PCM_16BIT, new HashSet<>(listOf));
        for (int i = 0; i < audioProfiles.size(); i++) {
            AudioProfile profile = audioProfiles.get(i);
            // Profiles with IEC 61937 encapsulation are skipped and never reach the map.
            if (profile.getEncapsulationType() == AudioProfile.AUDIO_ENCAPSULATION_TYPE_IEC61937) {
                continue;
            }
            int audioFormat = profile.getFormat();
            // A profile is kept only if its format is linear PCM or is a key of
            // AudioProfiles.SUPPORTED_FORMATS; other encodings drop out.
            if (!AudioEncodings.isLinearPcm(audioFormat)
                    && !AudioProfiles.SUPPORTED_FORMATS.containsKey(audioFormat)) {
                continue;
            }
            // Profiles of one format merge by set union. Two 16-bit PCM profiles with masks
            // {stereo} and {5.1} leave that entry at {stereo, 5.1}, on top of the seeded stereo.
            if (maxSupportedChannelLayout.containsKey(audioFormat)) {
                Set<Integer> layoutSet = maxSupportedChannelLayout.get(audioFormat);
                List<Integer> layouts = DimenCompat.asIntList(profile.getChannelMasks());
                layoutSet.addAll(layouts);
            } else {
                maxSupportedChannelLayout.put(
                        audioFormat,
                        new HashSet<>(DimenCompat.asIntList(
                                profile.getChannelMasks()))
                );
            }
        }
        // Each format becomes one ProfileEntry holding its collected channel masks. HashMap
        // iteration gives the entries no fixed order.
        ProfileListBuilder builder = ResultBuilders.create();
        for (Map.Entry<Integer, Set<Integer>> entry :
                maxSupportedChannelLayout.entrySet()) {
            builder.add(
                    new ProfileEntry(
                            entry.getKey(),
                            entry.getValue()
                    )
            );
        }
        return new AudioProfiles(builder.build());
    }

    public static OnBackInvokedDispatcher getBackDispatcher(Activity activity) {
        return activity.getOnBackInvokedDispatcher();
    }

    /**
     * dispatcher and callback arrive as Object and are cast here, so any other types fail with
     * ClassCastException. Registration uses default priority.
     */
    public static void registerBackCallback(Object dispatcher, Object callback) {
        OnBackInvokedDispatcher backDispatcher = (OnBackInvokedDispatcher) dispatcher;
        backDispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, (OnBackInvokedCallback) callback);
    }

    /**
     * Only the same callback instance that was registered is removed.
     */
    public static void unregisterBackCallback(Object dispatcher, Object callback) {
        OnBackInvokedDispatcher backDispatcher = (OnBackInvokedDispatcher) dispatcher;
        backDispatcher.unregisterOnBackInvokedCallback((OnBackInvokedCallback) callback);
    }

    /**
     * flags is the caller's bit set. Bit 4 clear asks for MATCH_ALL, but only when
     * FeatureFlags.useMatchFlag is on; bit 2 clear adds 128 to the query flags. For example, flags
     * 0 gives 128 plus MATCH_ALL (with the feature flag on), and flags 6 gives 0.
     */
    public static List queryActivities(final PackageManager pm, final Intent intent, int flags) {
        int matchFlags = 0;
        boolean matchAll = (flags & 4) == 0;
        if ((flags & 2) == 0) {
            matchFlags |= 128;
        }
        if (FeatureFlags.useMatchFlag && matchAll) {
            matchFlags |= PackageManager.MATCH_ALL;
        }
        if (FeatureFlags.useApplicationInfoFlags) {
            return pm.queryIntentActivities(intent, PackageManager.ResolveInfoFlags.of(matchFlags));
        }
        return pm.queryIntentActivities(intent, matchFlags);
    }

    /**
     * Queries services with no flags, through whichever overload
     * FeatureFlags.useApplicationInfoFlags selects.
     */
    public static final List queryServices(final PackageManager pm, final Intent intent) {
        if (FeatureFlags.useApplicationInfoFlags) {
            return pm.queryIntentServices(intent, PackageManager.ResolveInfoFlags.of(0L));
        }
        return pm.queryIntentServices(intent, 0);
    }

    public static final ResolveInfo resolveActivityCompat(
            final PackageManager pm,
            final Intent intent,
            final boolean allowImplicit
    ) {
        // With allowImplicit, the query uses MATCH_DEFAULT_ONLY and the result must also have a
        // non-zero match value. Without it, any non-null ResolveInfo is returned, so a result
        // whose match is 0 comes back only when allowImplicit is false.
        int flags = allowImplicit ? PackageManager.MATCH_DEFAULT_ONLY : 0;
        ResolveInfo info;
        if (FeatureFlags.useApplicationInfoFlags) {
            info = pm.resolveActivity(intent, PackageManager.ResolveInfoFlags.of(flags));
        } else {
            info = pm.resolveActivity(intent, flags);
        }
        if (info != null && (!allowImplicit || info.match != 0)) {
            return info;
        } else {
            return null;
        }
    }

    public static final PackageInfo getPackageInfoOrNull(
            final PackageManager pm,
            final String packageName
    ) {
        // MATCH_UNINSTALLED_PACKAGES widens the lookup to packages marked uninstalled. An unknown
        // name is caught and leaves the result null instead of throwing.
        final int flags = PackageManager.MATCH_UNINSTALLED_PACKAGES;

        PackageInfo resolvedPackageInfo = null;
        try {
            if (FeatureFlags.useApplicationInfoFlags) {
                PackageManager.PackageInfoFlags packageInfoFlags =
                        PackageManager.PackageInfoFlags.of(flags);
                resolvedPackageInfo = pm.getPackageInfo(
                        packageName,
                        packageInfoFlags
                );
            } else {
                resolvedPackageInfo = pm.getPackageInfo(packageName, flags);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // ignored
        }
        return resolvedPackageInfo;
    }

    public static final ApplicationInfo getApplicationInfo(
            PackageManager pm,
            String packageName,
            boolean needMetadata
    ) throws PackageManager.NameNotFoundException {
        // needMetadata adds GET_META_DATA so the returned info carries the manifest meta-data
        // Bundle; otherwise no flags are set. An unknown package still throws
        // NameNotFoundException.
        int flags;
        if (needMetadata) {
            flags = PackageManager.GET_META_DATA;
        } else {
            flags = 0;
        }

        if (FeatureFlags.useApplicationInfoFlags) {
            PackageManager.ApplicationInfoFlags flag =
                    PackageManager.ApplicationInfoFlags.of(flags);
            return pm.getApplicationInfo(packageName, flag);
        }
        return pm.getApplicationInfo(packageName, flags);
    }

    public static GoogleIdCredential parseGoogleIdCredential(final Bundle data) {
        try {
            // Each field is read under its own fixed Bundle key. Bundle.getString gives null for
            // an absent key, so a missing field becomes a null value rather than a failure.
            final String id = data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID");
            final String idToken = data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN");
            final String displayName = data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_DISPLAY_NAME");
            final String familyName = data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_FAMILY_NAME");
            final String givenName = data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_GIVEN_NAME");
            Uri profilePictureUri;

            // From Android 13 the class-checked getParcelable overload is used; earlier versions
            // only have the untyped one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                profilePictureUri = data.getParcelable("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI", Uri.class);
            } else {
                profilePictureUri = data.getParcelable("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI");
            }

            final String phoneNumber = data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PHONE_NUMBER");
            return new GoogleIdCredential(
                    id,
                    idToken,
                    displayName,
                    familyName,
                    givenName,
                    profilePictureUri,
                    phoneNumber
            );
        } catch (Exception e) {
            // Any failure while reading is wrapped in GoogleIdTokenParsingException and rethrown
            // through sneakyThrow. Callers therefore receive that checked exception even though
            // the method does not declare it.
            throw sneakyThrow(new GoogleIdTokenParsingException(e));
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at run time and the given throwable
        // propagates as is. The RuntimeException return type only lets callers write throw
        // sneakyThrow(...), since the method never returns.
        throw (T) thrown;
    }

    public static int getPickImagesMaxLimit() {
        int value;
        // The system limit is read on API 33 and up, or on API 30 and up once SDK extension 30 is
        // at version 2 or more. Everywhere else Integer.MAX_VALUE is returned.
        if (Build.VERSION.SDK_INT >= 33 || (Build.VERSION.SDK_INT >= 30
                && SdkExtensions.getExtensionVersion(30) >= 2)) {
            value = MediaStore.getPickImagesMaxLimit();
        } else {
            value = Integer.MAX_VALUE;
        }
        return value;
    }

    public static Object getParcelableClass(final String key, final Bundle bundle) {
        // Reads key as a ParcelKey through the class-checked getParcelable overload, which needs
        // API 33.
        return bundle.getParcelable(key, ParcelKey.class);
    }

    public static final String getInstallerPackage(final PackageManager pm) {
        // Both branches ask about the launcher's own fixed package name. With useInstallSourceInfo
        // it returns the package that initiated the install; otherwise it uses the older installer
        // query. A failure in either branch yields null.
        if (FeatureFlags.useInstallSourceInfo) {
            try {
                return pm
                        .getInstallSourceInfo("dralalio.launcher")
                        .getInitiatingPackageName();
            } catch (PackageManager.NameNotFoundException e) {
                return null;
            }
        }
        try {
            return pm.getInstallerPackageName("dralalio.launcher");
        } catch (final IllegalArgumentException e) {
            return null;
        }
    }

    public static String getUniqueId(AccessibilityNodeInfo node) {
        return node.getUniqueId();
    }

    public static boolean isTextSelectable(AccessibilityNodeInfo node) {
        return node.isTextSelectable();
    }

    /**
     * Builds one ProcessInfoEntry (pid, importance, name, main flag) for each running process that
     * shares this app's uid. The flag is true when the process name equals the app's main process
     * name.
     */
    public static ArrayList getSameUidProcesses(Context context) {
        int uid = context.getApplicationInfo().uid;
        String processName = context.getApplicationInfo().processName;
        ActivityManager activityManager = null;
        // If the activity service is missing, is not an ActivityManager, or reports no process
        // list, an empty list goes through the loops and an empty result comes back.
        Object o = context.getSystemService("activity");
        boolean isActivityManager = o instanceof ActivityManager;
        if (isActivityManager) {
            activityManager = (ActivityManager) o;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = null;
        if (activityManager != null) {
            processes = activityManager.getRunningAppProcesses();
        }
        ArrayList javaList = CollectionUtils.toArrayList(processes == null ? EmptyList.INSTANCE : processes);
        ArrayList destination = new ArrayList();
        for (Object element : javaList) {
            ActivityManager.RunningAppProcessInfo info =
                    (ActivityManager.RunningAppProcessInfo) element;
            // Only processes running under this app's uid are kept.
            if (info.uid == uid) {
                destination.add(element);
            }
        }

        ArrayList runningInSameApp = new ArrayList(CollectionUtils.collectionSizeOrDefault(destination, 10));
        for (Object info : destination) {
            ActivityManager.RunningAppProcessInfo processInfo =
                    (ActivityManager.RunningAppProcessInfo) info;
            String name = processInfo.processName;
            int pid = processInfo.pid;
            int importance = processInfo.importance;
            // Intrinsics.areEqual allows null, so a process with no name is simply not marked as
            // main.
            runningInSameApp.add(
                    new ProcessInfoEntry(pid, importance, name, Intrinsics.areEqual(name, processName))
            );
        }
        return runningInSameApp;
    }

    public static String getProcessName() {
        String result;
        // Up to API 33 it tries Application.getProcessName (API 28 and up), then
        // ProcessNames.readCurrent, and finally returns "". Above API 33, Process.myProcessName
        // answers directly. So API 26 reads through ProcessNames, while API 30 uses Application.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.TIRAMISU) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                String processName = Application.getProcessName();
                if (processName != null) return processName;
            }

            String currentName = ProcessNames.readCurrent();
            if (currentName != null) return currentName;
            return "";
        } else {
            String processName = android.os.Process.myProcessName();
            result = processName;
        }
        return result;
    }

    public static AccessibilityHost getPreferredAudioDevice(
            AudioManager audioManager,
            AudioAttributesSpec spec
    ) {
        // Takes the first device the system lists for these attributes and wraps it as
        // AccessibilityHost(8, device). An empty list yields null.
        List<AudioDeviceInfo> preferredDevice = audioManager.getAudioDevicesForAttributes(
                (AudioAttributes) spec.getAudioAttributes().attributes
        );
        if (preferredDevice.isEmpty()) {
            return null;
        }
        return new AccessibilityHost(8, preferredDevice.get(0));
    }
}
