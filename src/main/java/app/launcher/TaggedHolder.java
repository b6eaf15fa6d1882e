/*
 * Holds two untyped slots, primary and secondary, whose contents are chosen by kind. Each
 * constructor fills them for one use, and each interface method casts them to the types that use
 * needs. The uses include a string-keyed store, a prepared icon bitmap, a lock-screen toggle, DASH
 * manifest filtering by stream keys, a cached Gservices string lookup, a one-shot current-location
 * request and an SQLite event store builder. Other uses are failing pending API results, keyframe
 * state for an owner and a parameter list for toString. Calling a method on a holder built for
 * another kind fails with a ClassCastException.
 */
package app.launcher;

import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableKt;
import android.location.Location;
import android.net.Uri;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import dralalio.launcher.R;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.common.internal.Preconditions;
import androidx.media3.common.StreamKey;
import androidx.media3.exoplayer.dash.manifest.AdaptationSet;
import androidx.media3.exoplayer.dash.manifest.DashManifest;
import androidx.media3.exoplayer.dash.manifest.Period;
import androidx.media3.exoplayer.dash.manifest.Representation;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_StoreConfigFactory;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore_Factory;
import com.google.android.datatransport.runtime.time.Clock;
import com.google.android.datatransport.runtime.time.TimeModule_EventClockFactory;
import com.google.android.datatransport.runtime.time.TimeModule_UptimeClockFactory;
import com.google.android.gms.location.CurrentLocationRequest;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Objects;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;

public class TaggedHolder implements ActionListener, ManifestParser, ValueProvider, ResultCallback, SkipCondition, PairConsumer {

    /**
     * Shared by every holder built from a RequestState, which all store this same instance as
     * secondary.
     */
    public static final Sdk24Helper SENTINEL = new Sdk24Helper(22);

    /**
     * Fixed at construction; only toString reads it afterwards, to pick the kind-7 format.
     */
    public final int kind;
    public Object primary;
    public Object secondary;

    /**
     * Kind 6 starts with a fresh PathState and no owner, so getOwner returns null. Kind 9 leaves
     * both slots null. Kind 10 prepares the two maps notifyResults reads. Every other kind gets
     * the map and list that storeEntry updates.
     */
    public TaggedHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 6:
                this.primary = new PathState();
                this.secondary = null;
                break;
            case 9:
                break;
            case 10:
                // Weak keys let a pending result or task drop out once nothing else refers to it,
                // and the synchronized wrappers supply the monitor notifyResults locks while
                // copying.
                this.primary = Collections.synchronizedMap(new WeakHashMap());
                this.secondary = Collections.synchronizedMap(new WeakHashMap());
                break;
            default:
                this.primary = new HashMap();
                this.secondary = new ArrayList();
                break;
        }
    }

    /**
     * Stores both slots as given, so the caller must pass the types that the methods later called
     * on this holder cast to.
     */
    public TaggedHolder(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }
    public TaggedHolder(Context context, int drawable, int x) {

        kind = 2;

        Drawable icon = context.getDrawable(drawable);
        // The bitmap takes the drawable's intrinsic size, so a 48 by 48 drawable yields a 48 by 48
        // bitmap that deliverBitmap hands out on every call.
        this.primary = DrawableKt.toBitmap(icon, icon.getIntrinsicWidth(), icon.getIntrinsicHeight(), null);
        this.secondary = new IconDescriptor(x, 0, -1);
    }
    /**
     * Kind 0 keeps the picker and tracker, then starts observing here. Collection runs from the
     * end of this constructor until the given scope is cancelled.
     */
    public TaggedHolder(ColorPicker ColorPicker, ThemeTracker ThemeTracker, BackgroundScope scope, SharedPreferences SharedPreferences, PaletteSource colorPreferences, IconHolderProvider ColorScheme) {
        this.kind = 0;
        this.primary = ColorPicker;
        this.secondary = ThemeTracker;

        CoroutineDispatcher dispatcher = Dispatchers.getDefault();

        // Adds the default dispatcher and a coroutine name to the caller's scope, so collection
        // runs off the main thread under that scope's lifetime.
        CoroutineScope observerContext = CoroutineScopeKt.plus(
                CoroutineScopeKt.plus(scope, dispatcher),
                new CoroutineName("ExternalIconConfigurationChangeObserver"));
        
        Flow externalSource = FlowKt.callbackFlow((Function2) new LauncherCoroutine(colorPreferences, 8));
        Flow filterValue = IconConfigurationFlows.preferenceFlow(SharedPreferences, "dralalio.launcher.key.ICON_SIZE_PERCENTAGE");

        Flow iconShape = IconConfigurationFlows.preferenceFlow(SharedPreferences, "dralalio.launcher.key.ICON_SHAPE");
        // The external colour source and the icon size and icon shape preferences are handed
        // together to CombinedFlow.
        Flow[] FlowArray = { externalSource, filterValue, iconShape };
        int bufferSize = Channel.BUFFERED;

        CombinedFlow Flow = new CombinedFlow(FlowArray, null, 0);
        // Conflation keeps only the newest combined value while the collector is busy, so a burst
        // of preference changes reaches it as one update.
        Flow conflatedStateFlow = FlowKt.conflate(Flow);
        ObserverLambda PosterViewModel2 = new ObserverLambda(this, null, 6);
        Flow collector = FlowKt.onEach(conflatedStateFlow, (Function2) PosterViewModel2);
        // Starts collection in observerContext and returns without waiting for any value.
        FlowKt.launchIn(collector, observerContext);
    }

    public TaggedHolder(OwnerRef fallbackOwner2) {
        this.kind = 6;
        this.primary = new PathState();
        this.secondary = fallbackOwner2;
    }

    public TaggedHolder(RequestState RequestState) {
        kind = 1;
        this.primary = RequestState;
        this.secondary = SENTINEL;
    }

    /**
     * Kind 7 gathers "name=value" strings from addParameter, and toString prefixes them with the
     * theme object's class name.
     */
    public TaggedHolder(Object theme) {
        kind = 7;
        this.secondary = theme;
        this.primary = new ArrayList<String>();
    }



    public void storeEntry(String key, Object value) {
        // Rejects a null value before either collection is touched.
        Objects.requireNonNull(value);
        ((HashMap) this.primary).put(key, value);
        ((ArrayList) this.secondary).remove(key);
    }

    /**
     * Ignores its argument and returns the stored owner, which is null for a holder made by the
     * kind-6 branch of the int constructor.
     */
    public Object getOwner(PathState car3) {
		return (OwnerRef) this.secondary;
    }

    @Override
    public void deliverBitmap(IconDescriptor descriptor, BitmapCallback callback)
    {
        // The descriptor is ignored. Every call receives the same stored bitmap with null and
        // false.
        callback.onBitmap((Bitmap)this.primary, null, false);
    }

    @Override
    public Object getResult(Function1 ConversationHost55, ResumeHandle col2)
    {
        return (IconDescriptor) this.secondary;
    }

    @Override
    public boolean isLockScreenEnabled(PreferenceItem action3, boolean z)
    {
        FeaturesScreen screen1 = (FeaturesScreen) this.primary;
        ActionDispatcher3 spotifyLyricsFactory = (ActionDispatcher3) this.secondary;

        if (((LockScreenInfo) screen1.deviceInfo).supportsLockScreenApi) {
            return (Boolean) spotifyLyricsFactory.invoke(z);
        } else {
            // Point the user to the lock screen implementation setting instead
            CoroutineBuilders.launch(screen1.scope, null, 0,
                    new ImplementationHintTask(screen1, R.string.pref_lock_screen_implementation, R.string.pref_lock_screen_implementation_summary, 2), 3);
            return false;
        }
    }

    @Override
    public Object loadMergedResult(Uri adsMediaSourceFactory, ReaderSource p1) throws IOException
    {
        // Parses with the wrapped parser, then keeps only the representations the secondary list
        // of stream keys names. Each key must point to an existing adaptation set and
        // representation, or get throws.
        ManifestParser seekParameters = (ManifestParser) this.primary;
        DashManifest date5 = (DashManifest) seekParameters.loadMergedResult(adsMediaSourceFactory, p1);
        
        List AdPlaybackState6 = (List) this.secondary;
        // With no keys the parsed manifest is returned unchanged.
        if (AdPlaybackState6 == null || AdPlaybackState6.isEmpty()) return date5;
        
        // Works on a sorted copy, ordered by period, group, then stream, so the caller's list is
        // left alone and poll and addFirst are available.
        LinkedList AdPlaybackState2 = new LinkedList(AdPlaybackState6);
        Collections.sort(AdPlaybackState2);
        // Trailing key that matches no period, ends the inner loops
        AdPlaybackState2.add(new StreamKey(-1, -1, -1));

        ArrayList list = new ArrayList();

        long d = 0L;
        for (int i = 0; i < date5.getPeriodCount(); i++) {
            // Example: keys (0,1,2), (0,1,3) and (2,0,0) over three periods. Period 0 keeps set 1
            // with streams 2 and 3. Period 1 has no key, so its duration is added to d. Period 2
            // keeps set 0 with stream 0, and the trailing key ends it. The key taken past a period
            // is pushed back, so peek always finds at least the trailing key.
            if (((StreamKey) AdPlaybackState2.peek()).periodIndex == i) {
                Period date2 = date5.getPeriod(i);
                List dateometadata = date2.adaptationSets;

                StreamKey manifest$Dvb = (StreamKey) AdPlaybackState2.poll();
                int q = manifest$Dvb.periodIndex;

                List p5 = new ArrayList();
                while (true) {
                    int j = manifest$Dvb.groupIndex;
                    AdaptationSet eventdate = (AdaptationSet) dateometadata.get(j);
                    List adpodstart5T = eventdate.representations;
                    List arrayList = new ArrayList();

                    do {
                        arrayList.add((Representation) adpodstart5T.get(manifest$Dvb.streamIndex));
                        manifest$Dvb = (StreamKey) AdPlaybackState2.poll();
                    } while (manifest$Dvb.periodIndex == q && manifest$Dvb.groupIndex == j);

                    p5.add(new AdaptationSet(eventdate.id, eventdate.type, arrayList, eventdate.accessibilityDescriptors, eventdate.essentialProperties, eventdate.supplementalProperties));
                    // A key from another period ends this period. Pushing it back lets the outer
                    // loop match it to a later index.
                    if (manifest$Dvb.periodIndex != q) {
                        AdPlaybackState2.addFirst(manifest$Dvb);
                        // Subtracting d closes the gap left by dropped periods. With 5,000,000 µs
                        // dropped before period 2, its start moves 5000 ms earlier.
                        list.add(new Period(date2.id, date2.startMs - d, p5, date2.eventStreams));
                        break;
                    }
                }
            } else {
                // Periods that are dropped shift the start of the following ones
                long timeUs5 = date5.getPeriodDurationUs(i);
                // A period whose duration equals this marker adds nothing to the shift.
                if (timeUs5 != -9223372036854775807L) {
                    d += timeUs5 / 1000;
                }
            }
        }
        
        // The overall duration shrinks by the same d, unless it carries the same unknown marker.
        return new DashManifest(date5.availabilityStartTimeMs, date5.durationMs != -9223372036854775807L ? date5.durationMs - d : -9223372036854775807L, date5.minBufferTimeMs, date5.dynamic, date5.minUpdatePeriodMs, date5.timeShiftBufferDepthMs, date5.suggestedPresentationDelayMs, date5.publishTimeMs, date5.programInformation, date5.utcTiming, date5.serviceDescription, date5.location, list);
    }

    /**
     * Looks up the key in a process-wide cache under its lock. On a miss it queries the provider
     * outside the lock and caches the answer only if no reset happened meanwhile.
     */
    public Object getGservicesValue() {
        GservicesContextHolder holder = (GservicesContextHolder) this.primary;
        String key = (String) this.secondary; 

        Context context = (Context) holder.context;
        // getClass() forces a NullPointerException here when the stored context is null.
        context.getClass();
        ContentResolver contentResolver = context.getContentResolver();
        GservicesCache lock = GservicesCacheHolder.cache;
        
        if (contentResolver == null) {
            lock.getClass();
            throw new IllegalStateException("ContentResolver needed with GservicesDelegateSupplier.init()");
        }

        Object myLock;
        String value;

        synchronized (lock) {
            // On first use the string cache and version token are created, and an observer is
            // registered on the URI and its descendants.
            if ((HashMap) lock.stringCache == null) {
                ((AtomicBoolean) lock.SENTINEL).set(false);
                // With load factor 1.0 the 16-slot table resizes only after more than 16 entries.
                lock.stringCache = new HashMap(16, 1.0f);
                lock.version = new Object();

                Uri contentUri = GservicesUris.CONTENT_URI;
                SettingsObserver SettingsObserver = new SettingsObserver(lock);
                contentResolver.registerContentObserver(contentUri, true, SettingsObserver);
            }
            else if (((AtomicBoolean) lock.SENTINEL).getAndSet(false)) {
                ((HashMap) lock.stringCache).clear();
                ((HashMap) lock.booleanCache).clear();
                ((HashMap) lock.intCache).clear();
                ((HashMap) lock.longCache).clear();
                ((HashMap) lock.floatCache).clear();
                lock.version = new Object();
            }
            // The version token tells whether the cache was reset while querying
            myLock = lock.version;
            // containsKey is used so that a cached null also counts as a hit, and a key with no
            // row is not queried again.
            if (((HashMap) lock.stringCache).containsKey(key)) {
                value = (String) ((HashMap) lock.stringCache).get(key);
                return value;
            }
        }

        ContentProviderClient acquire;

        try
        {
            Uri contentUri = GservicesUris.CONTENT_URI;
            // An unstable client is acquired and released in the finally block after each single
            // query.
            acquire = contentResolver.acquireUnstableContentProviderClient(contentUri);

            if (acquire == null) {
                throw new GservicesQueryException("Unable to acquire ContentProviderClient");
            }

            try (Cursor query = acquire.query(contentUri, null, null, new String[] { key }, null)) {
                if (query == null) {
                    throw new GservicesQueryException("ContentProvider query returned null cursor");
                }
                // Column 1 of the first row holds the value. No row gives null.
                value = query.moveToFirst() ? query.getString(1) : null;
            } catch (RemoteException e) {
                throw new GservicesQueryException("ContentProvider query failed", e);
            } finally {
                acquire.release();
            }
        } catch (GservicesQueryException e) {
            // Any acquire or query failure yields null without caching, so the next call tries
            // again.
            return null;
        }

        if (value != null && value.equals(null)) {
            value = null;
        }
        synchronized (lock) {
            // The answer is stored only if the token still matches the one read before the query.
            // A reset during the query would otherwise refill the cache with a value read before
            // it.
            if (myLock == lock.version) {
                ((HashMap) lock.stringCache).put(key, value);
            }
        }
        return value;
    }
    
    @Override
    public void accept(Object o, Object p1) {
        
        TaskCompletionSource flutterEngine = (TaskCompletionSource) p1;
        
        FusedLocationProviderClient locationClient = (FusedLocationProviderClient) o;

        CurrentLocationRequest sessionProfile = (CurrentLocationRequest) this.primary;
        CancellationToken referrerChecker = (CancellationToken) this.secondary;

        // The fused location provider answers one current location for the request; cancelling
        // the token ends the pending request. Its outcome, a location, null when none is at hand,
        // or the failure, completes the caller's task.
        locationClient.getCurrentLocation(sessionProfile, referrerChecker).addOnCompleteListener(new OnCompleteListener<Location>() {
            @Override
            public void onComplete(Task<Location> task) {
                // A successful task may carry a null location, which is passed on as the result. A
                // failure without an exception is reported as a cancelled-status ApiException. The
                // trySet calls do nothing when the caller's task is already complete.
                if (task.isSuccessful()) {
                    flutterEngine.trySetResult(task.getResult());
                } else if (task.getException() != null) {
                    flutterEngine.trySetException(task.getException());
                } else {
                    flutterEngine.trySetException(new ApiException(Status.RESULT_CANCELED));
                }
            }
        });
    }
    @Override
    public boolean shouldSkip() {
        // Always false, so nothing is ever skipped through this holder.
        return false;
    }
    @Override
    public Object get() {
        // The store gets the event and uptime clocks, the module's store config and the primary
        // provider's instance. The lambda reads the secondary provider each time the store asks
        // for the string.
        Clock eventDataItSupplier = TimeModule_EventClockFactory.eventClock();
        Clock searchUtils = TimeModule_UptimeClockFactory.uptimeClock();
        
        Object corePreferences = ((InstanceProvider)this.primary).get();
        InstanceProvider featureConfig = (InstanceProvider)this.secondary;
        
        return SQLiteEventStore_Factory.newInstance(eventDataItSupplier, searchUtils, EventStoreModule_StoreConfigFactory.storeConfig(), corePreferences, () -> (String) featureConfig.get());
    }

    /**
     * Copies each map while holding its own lock, then iterates the copies without locks, so
     * callbacks cannot meet a map that is changing under them.
     */
    public void notifyResults(boolean z, Status status) {
        Map<BasePendingResult<?>, Boolean> map;
        Map<TaskCompletionSource, Boolean> taskApiCalls2;
        synchronized ((Map) this.primary) {
            map = new HashMap((Map) this.primary);
        }
        synchronized ((Map) this.secondary) {
            taskApiCalls2 = new HashMap((Map) this.secondary);
        }
        for (Map.Entry<BasePendingResult<?>, Boolean> entry : map.entrySet()) {
            // With z true every pending result is failed with the status. Otherwise only entries
            // mapped to true are failed.
            if (z || entry.getValue().booleanValue()) {
                // Results that are already ready are left as they are.
                entry.getKey().forceFailureUnlessReady(status);
            }
        }
        for (Map.Entry<TaskCompletionSource, Boolean> entry2 : taskApiCalls2.entrySet()) {
            if (z || entry2.getValue().booleanValue()) {
                entry2.getKey().trySetException(new ApiException(status));
            }
        }
    }
    /**
     * Writes all seven values into the single shared PathState and returns the owner. Each call
     * overwrites the previous values, so the caller must read them before the next call.
     */
    public Object configure(float startFrame, float endFrame, Object startValue, Object endValue, float linearKeyframeProgress, float interpolatedKeyframeProgress, float overallProgress)
    {
        PathState car3 = (PathState) this.primary;

        car3.startFrame = startFrame;
        car3.endFrame = endFrame;
        car3.startValue = startValue;
        car3.endValue = endValue;
        car3.linearKeyframeProgress = linearKeyframeProgress;
        car3.interpolatedKeyframeProgress = interpolatedKeyframeProgress;
        car3.overallProgress = overallProgress;
        return this.getOwner(car3);
    }

    public void addParameter(String p1, Object p2)
    {
        // String.valueOf turns a null value into "null". Entries keep call order, and duplicates
        // are kept.
        String param = ResultMapper.concat(p1, "=", String.valueOf(p2));
        ((ArrayList)this.primary).add(param);
    }


    @Override
    public String toString(){
        // Kind 7 prints, for example, "Theme{a=1, b=2}". Every other kind falls back to
        // Object.toString.
        switch (kind){
            case 7:
                StringBuilder stringBuilder = new StringBuilder(100);
                stringBuilder.append(this.secondary.getClass().getSimpleName());
                stringBuilder.append('{');
                ArrayList arrayList = (ArrayList) this.primary;
                int size = arrayList.size();
                for (int i = 0; i < size; ++i) {
                    stringBuilder.append((String) arrayList.get(i));
                    // The separator goes only between entries, so an empty list prints "Theme{}".
                    if (i < size - 1) {
                        stringBuilder.append(", ");
                    }
                }
                stringBuilder.append('}');
                return stringBuilder.toString();
        }
        return super.toString();
    }

    /** A failure to read the Gservices provider; the value then reads as null. */
    static final class GservicesQueryException extends Exception {
        GservicesQueryException(String message) {
            super(message);
        }

        GservicesQueryException(String message, Throwable cause) {
            super(message, cause);
        }
    }
}
