package app.launcher;

import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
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
import com.google.android.gms.internal.measurement.zzjk;
import com.google.android.gms.location.LocationRequest;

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
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;

public class TaggedHolder implements ActionListener, ValueProvider, ResultCallback, ResultHandler, PairConsumer {

    public static final Sdk24Helper SENTINEL = new Sdk24Helper(22);

    public final int kind;
    public Object primary;
    public Object secondary;

    /**
     * Kind picks the roles of primary and secondary. Kind 6 holds path state, kind 10 holds two
     * synchronized weak maps, kind 9 leaves both null, and all other kinds get a map and a list.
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
                this.primary = Collections.synchronizedMap(new WeakHashMap());
                this.secondary = Collections.synchronizedMap(new WeakHashMap());
                break;
            default:
                this.primary = new HashMap();
                this.secondary = new ArrayList();
                break;
        }
    }

    public TaggedHolder(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }
    public TaggedHolder(Context context, int drawable, int x) {

        kind = 2;

        this.primary = DrawableBitmaps.toBitmap(context.getDrawable(drawable), 0, 3);
        this.secondary = new IconDescriptor(x, 0, -1);
    }
    public TaggedHolder(ColorPicker ColorPicker, ThemeTracker ThemeTracker, LauncherScope scope, SharedPreferences SharedPreferences, ColorPreferences colorPreferences, IconHolderProvider ColorScheme) {
        this.kind = 0;
        this.primary = ColorPicker;
        this.secondary = ThemeTracker;

        DispatcherRef dispatcher = AppDispatchers.DEFAULT;

        ObserverScope observerContext = ContextKeys.plus(
                ContextKeys.plus(scope, ContextKeyFactory.BACKGROUND),
                new CoroutineName("ExternalIconConfigurationChangeObserver"));
        
        SharedFlowSource externalSource = FlowKt.callbackFlow(new LauncherCoroutine(colorPreferences, null, 8));
        Flow filterValue = ContextColors.preferenceFlow(SharedPreferences, "dralalio.launcher.key.ICON_SIZE_PERCENTAGE");

        CurrentThemeHolder currentThemeHolder = ((PreferencesRepository)ColorScheme).themeHolder;
        Flow[] FlowArray = { externalSource, filterValue, new ThemeFlow(currentThemeHolder, 0) };
        int bufferSize = FlowDefaults.BUFFER_SIZE;

        CombinedFlow Flow = new CombinedFlow(0, FlowArray);
        // The combined flow is conflated so that only the newest mix of colors, icon size and
        // theme reaches the observer.
        Flow conflatedStateFlow = FlowKt.buffer(new BufferedFlow(Flow, EmptyCoroutineContext.INSTANCE, -2, 1), -1, BufferOverflow.SUSPEND);
        ObserverLambda PosterViewModel2 = new ObserverLambda(this, null, 6);
        CollectingFlow collector = new CollectingFlow(conflatedStateFlow, PosterViewModel2, 2);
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

    public TaggedHolder(Object theme) {
        kind = 7;
        this.secondary = theme;
        this.primary = new ArrayList<String>();
    }



    /**
     * Storing a key also removes it from the list in secondary, which keeps a key from appearing
     * in both places. The value must not be null.
     */
    public void storeEntry(String key, Object value) {
        Objects.requireNonNull(value);
        ((HashMap) this.primary).put(key, value);
        ((ArrayList) this.secondary).remove(key);
    }

    public Object getOwner(PathState car3) {
		return (OwnerRef) this.secondary;
    }

    @Override
    public void deliverBitmap(IconDescriptor descriptor, BitmapCallback callback)
    {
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
        SettingsScreen screen1 = (FeaturesScreen) this.primary;
        ActionDispatcher3 spotifyLyricsFactory = (ActionDispatcher3) this.secondary;

        // The callback runs only when the feature is supported. Otherwise the user is pointed to
        // the implementation setting and the change is refused by returning false.
        if (((CalendarSettings)screen1.settingsStore).getState().isSupported) {
            return (Boolean) spotifyLyricsFactory.invoke(z);
        } else {
            // Point the user to the lock screen implementation setting instead
            ActionDispatcher.launch(screen1.scope,
                    new ImplementationHintTask(screen1, R.string.pref_lock_screen_implementation, R.string.pref_lock_screen_implementation_summary, 2));
            return false;
        }
    }

    @Override
    public Object loadMergedResult(Uri adsMediaSourceFactory, ReaderSource p1) throws IOException
    {
        ManifestParser seekParameters = (ManifestParser) this.primary;
        StreamManifest date5 = (StreamManifest) seekParameters.loadMergedResult(adsMediaSourceFactory, p1);
        
        List AdPlaybackState6 = (List) this.secondary;
        // With no keys given, the parsed manifest is returned as is.
        if (AdPlaybackState6 == null || AdPlaybackState6.isEmpty()) return date5;
        
        // The keys are copied into a LinkedList so they can be sorted, polled and pushed back with
        // addFirst without touching the list held in secondary.
        LinkedList AdPlaybackState2 = new LinkedList(AdPlaybackState6);
        // Sorting keeps every key of one period and one adaptation set together, so the inner
        // loops can group them by reading the queue in order.
        Collections.sort(AdPlaybackState2);
        // Trailing key that matches no period, ends the inner loops
        AdPlaybackState2.add(new StreamSelectionKey());

        ArrayList list = new ArrayList();

        long d = 0L;
        // Periods are walked in index order. Only a period whose index equals the kind of the next
        // sorted key is kept, so a period with no key is dropped whole.
        for (int i = 0; i < date5.periods.size(); i++) {
            if (((StreamSelectionKey) AdPlaybackState2.peek()).kind == i) {
                ManifestPeriod date2 = date5.getPeriod(i);
                List dateometadata = date2.adaptationSets;

                StreamSelectionKey manifest$Dvb = (StreamSelectionKey) AdPlaybackState2.poll();
                int q = manifest$Dvb.kind;

                List p5 = new ArrayList();
                // Each pass builds one adaptation set of the current period. It keeps only the
                // representations whose indices are named by the keys.
                while (true) {
                    int j = manifest$Dvb.primary;
                    AdaptationGroup eventdate = (AdaptationGroup) dateometadata.get(j);
                    List adpodstart5T = eventdate.representations;
                    List arrayList = new ArrayList();

                    // Keys are consumed until one names a different period or adaptation set. The
                    // trailing key makes sure this stops before the queue runs empty.
                    do {
                        arrayList.add((TrackRepresentation) adpodstart5T.get(manifest$Dvb.secondary));
                        manifest$Dvb = (StreamSelectionKey) AdPlaybackState2.poll();
                    } while (manifest$Dvb.kind == q && manifest$Dvb.primary == j);

                    p5.add(new AdaptationGroup(eventdate.id, eventdate.type, arrayList, eventdate.accessibilityDescriptors, eventdate.essentialProperties, eventdate.supplementalProperties));
                    // The key that ended the group belongs to a later period, so it is put back at
                    // the head of the queue for the outer loop.
                    if (manifest$Dvb.kind != q) {
                        AdPlaybackState2.addFirst(manifest$Dvb);
                        // The start is moved earlier by the total duration of the periods dropped
                        // so far. For example, with periods of 10 s and 5 s dropped before it, a
                        // start of 20000 ms becomes 5000 ms.
                        list.add(new ManifestPeriod(date2.id, date2.startMs - d, p5, date2.eventStreams));
                        break;
                    }
                }
            } else {
                // Periods that are dropped shift the start of the following ones
                long timeUs5 = date5.getPeriodDurationUs(i);
                // An unknown duration (Long.MIN_VALUE + 1, the unset marker) adds nothing to the
                // shift.
                if (timeUs5 != -9223372036854775807L) {
                    d += timeUs5;
                }
            }
        }
        
        // The total duration loses the dropped time too, unless it is unknown. The other manifest
        // fields are copied unchanged.
        return new StreamManifest(date5.availabilityStartTimeMs, date5.durationMs != -9223372036854775807L ? date5.durationMs - d : -9223372036854775807L, date5.minBufferTimeMs, date5.dynamic, date5.minUpdatePeriodMs, date5.timeShiftBufferDepthMs, date5.suggestedPresentationDelayMs, date5.publishTimeMs, date5.programInformation, date5.utcTiming, date5.serviceDescription, date5.location, list);
    }

    public Object getGservicesValue() {
        GservicesContextHolder holder = (GservicesContextHolder) this.primary;
        String key = (String) this.secondary; 

        Context context = (Context) holder.context;
        context.getClass();
        ContentResolver contentResolver = context.getContentResolver();
        GservicesCache lock = GservicesCacheHolder.cache;
        
        if (contentResolver == null) {
            lock.getClass();
            throw new IllegalStateException("ContentResolver needed with GservicesDelegateSupplier.init()");
        }

        Object myLock;
        String value;

        // The cache is created on first use, and a content observer is registered once at that
        // point. Later, a raised reset flag clears every typed cache, which keeps stale values
        // from being served after the settings change.
        synchronized (lock) {
            if ((HashMap) lock.stringCache == null) {
                ((AtomicBoolean) lock.SENTINEL).set(false);
                lock.stringCache = new HashMap(16, 1.0f);
                // A fresh version object marks a new cache generation, so an answer fetched under
                // an older generation can be spotted.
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
            // Keys already cached are answered without a provider query, and this includes keys
            // cached with a null value.
            if (((HashMap) lock.stringCache).containsKey(key)) {
                value = (String) ((HashMap) lock.stringCache).get(key);
                return value;
            }
        }

        ContentProviderClient acquire;

        try
        {
            Uri contentUri = GservicesUris.CONTENT_URI;
            // The query runs outside the lock so that a slow provider does not block other
            // readers. The unstable client is released in every case.
            acquire = contentResolver.acquireUnstableContentProviderClient(contentUri);

            if (acquire == null) {
                throw new zzjk("Unable to acquire ContentProviderClient");
            }

            try (Cursor query = acquire.query(contentUri, null, null, new String[] { key }, null)) {
                if (query == null) {
                    throw new zzjk("ContentProvider query returned null cursor");
                }
                // The value is read from column 1 of the first row. An empty cursor gives null.
                value = query.moveToFirst() ? query.getString(1) : null;
            } catch (RemoteException e) {
                throw new zzjk("ContentProvider query failed", e);
            } finally {
                acquire.release();
            }
        } catch (zzjk e) {
            // Any failure to reach the provider gives null, and that result is not cached, so the
            // next call tries the query again.
            return null;
        }

        if (value != null && value.equals(null)) {
            value = null;
        }
        synchronized (lock) {
            // The value is cached only if no reset happened during the query. Otherwise a value
            // read before the reset could overwrite the cleared cache.
            if (myLock == lock.version) {
                ((HashMap) lock.stringCache).put(key, value);
            }
        }
        return value;
    }
    
    @Override
    public void accept(Object o, Object p1) {
        
        CompletionSource flutterEngine = (CompletionSource) p1;
        
        LocationClient locationClient = (LocationClient) o;

        CurrentLocationParams sessionProfile = (CurrentLocationParams) this.primary;
        ReferrerDispatcher referrerChecker = (ReferrerDispatcher) this.secondary;

        BinderProxyBase handler = null;
        CancelToken fbLoginManager = null;
        ListenerTransport flutter = null;

        // Prefer the direct service calls when the service reports support for them
        ServiceFeature[] picasso2 = locationClient.getAvailableFeatures();
        if (picasso2 != null) {
            ServiceFeature[] features = picasso2;
            int featureCount = features.length;
            ServiceFeature feature = null;
            
            for (int z4 = 0; z4 < featureCount; z4 = z4 + 1) {
                ServiceFeature feature2 = features[z4];
                if ("location_updates_with_callback".equals(feature2.kind)) {
                    feature = feature2;
                    break;
                }
            }
            
            if (feature != null) {
                long version = feature.getVersion();
                if (version >= 1L) {
                    handler = (LocationServiceProxy) locationClient.getService();
                    LocationResultCallback resultCallback = new LocationResultCallback(flutterEngine, 1);

                    ListenerRegistration request2 = new ListenerRegistration(4, null, resultCallback, null, null);

                    Parcel request = handler.newRequestParcel();
                    ParcelWriter.writeParcelable(request, sessionProfile);
                    ParcelWriter.writeParcelable(request, request2);

                    Parcel request3 = handler.transactWithReplyWrapped(request, 92);

                    IBinder binder = request3.readStrongBinder();
                    int stubVersion = CancelTokenStub.VERSION;
                    if (binder != null) {
                        // A binder from the same process is used directly, and a remote one is
                        // wrapped in a proxy. A null binder leaves the cancel token null.
                        IInterface queryLocalInterface = binder.queryLocalInterface ("com.google.android.gms.common.internal.ICancelToken");
                        fbLoginManager = queryLocalInterface instanceof CancelToken ? (CancelToken) queryLocalInterface : new CancelTokenProxy(binder, "com.google.android.gms.common.internal.ICancelToken", 2);
                    }
                    
                    request3.recycle();

                    // The caller's cancel hook receives the token, so cancelling can abort the
                    // pending request.
                    if (referrerChecker != null) referrerChecker.setCancelAction(new RingBuffer(fbLoginManager));
                    return;
                }
            }
        }

        picasso2 = locationClient.getAvailableFeatures();
        
        if (picasso2 != null) 
        {
            ServiceFeature[] features3 = picasso2;
            int featureCount3 = features3.length;
            ServiceFeature feature = null;

            for (int fE3 = 0; fE3 < featureCount3; fE3 = fE3 + 1) {
                ServiceFeature feature3 = features3[fE3];
				
                if ("get_current_location".equals(feature3.kind)) {
                    feature = feature3;
                    break;
                }
            }
			
            if (feature != null) {
                long version2 = feature.getVersion();
                if (version2 >= 2L) {
                    handler = (LocationServiceProxy) locationClient.getService();
                    LocationResultCallback LocationCallbackToSingleResultAdapter2 = new LocationResultCallback(flutterEngine, 1);

                    Parcel request4 = handler.newRequestParcel();
                    ParcelWriter.writeParcelable(request4, sessionProfile);
                    request4.writeStrongBinder(LocationCallbackToSingleResultAdapter2);

                    Parcel request5 = handler.transactWithReplyWrapped(request4, 87);
                    IBinder ICancelToken = request5.readStrongBinder();
                    int CreationExtras2 = CancelTokenStub.VERSION;
                    
                    if (ICancelToken != null) {
                        IInterface queryLocalInterface2 = ICancelToken.queryLocalInterface ("com.google.android.gms.common.internal.ICancelToken");
                        
                        fbLoginManager = queryLocalInterface2 instanceof CancelToken ? (CancelToken) queryLocalInterface2 : new CancelTokenProxy(ICancelToken, "com.google.android.gms.common.internal.ICancelToken", 2);
                    }
					
                    request5.recycle();

                    if (referrerChecker != null) referrerChecker.setCancelAction(new ReferrerDispatcher(13, fbLoginManager));
                    return;
                }
            }
        }

        // Fall back to a single-shot location request
        CurrentLocationListener
            ProductOneListAdapter = new CurrentLocationListener(locationClient, flutterEngine);
        
        ListenerHolder
            MedalsApp2 = new ListenerHolder(ProductOneListAdapter);
        
        ListenerKey BaseState = (ListenerKey) MedalsApp2.listenerKey;
        Objects.requireNonNull(BaseState);

        TaggedCallback SystemIconsCache = new TaggedCallback(13, MedalsApp2, flutterEngine);
        CompletionSource onFullWidth = new CompletionSource();

        // The fallback request only reports once, after waiting for an accurate fix. The duration
        // is copied from the parameters and must be positive.
        LocationRequestBuilder openAfterUnclamp = new LocationRequestBuilder(sessionProfile.secondary, 0L);

        openAfterUnclamp.minUpdateIntervalMillis = 0L;
        long deployment = sessionProfile.SENTINEL;
        String string1 = "durationMillis must be greater than 0";
        Preconditions.checkArgument(deployment > 0L, string1);
        openAfterUnclamp.durationMillis = deployment;
        
        openAfterUnclamp.setGranularity(sessionProfile.primary);

        openAfterUnclamp.setMaxUpdateAgeMillis(sessionProfile.kind);

        openAfterUnclamp.bypass = sessionProfile.bypass;

        int i = sessionProfile.throttleBehavior;

        boolean b = false;
        // Only throttle values 0, 1 and 2 are accepted, and anything else throws with the value in
        // the message.
        int constant = i;
        if (i != 0 && i != 1) {
            if (i == 2) {
                b = true;
                constant = i;
            } else {
                constant = i;
            }
        } else {
            b = true;
        }

        Object[] formatArgs = { Integer.valueOf(constant) };
        if (!b) {
            throw new IllegalArgumentException(String.format("throttle behavior %d must be a ThrottleBehavior.THROTTLE_* constant", formatArgs));
        }

        openAfterUnclamp.throttleBehavior = i;

        openAfterUnclamp.waitForAccurateLocation = true;
        openAfterUnclamp.workSource = sessionProfile.workSource;

        LocationRequest locationRequest = openAfterUnclamp.build();

        ListenerKey playbackPreparer = (ListenerKey) MedalsApp2.listenerKey;
        Objects.requireNonNull(playbackPreparer);

        ServiceFeature[] availableFeatures4 = locationClient.getAvailableFeatures();
        boolean supportsCallback = true;

        if (availableFeatures4 != null) {
            ServiceFeature[] features4 = availableFeatures4;
            int length2 = features4.length;
            ServiceFeature feature = null;
            
            for (int length = 0; length < length2; length = length + 1) {
                ServiceFeature version = features4[length];
                if ("location_updates_with_callback".equals(version.kind)) {
                    feature = version;
                    break;
                }
            }
            
            if (feature == null || feature.getVersion() < 1L) supportsCallback = false;
        } else {
            supportsCallback = false;
        }

        // Registration takes place under the listener map lock so that two calls for the same key
        // cannot both register. An existing listener is allowed only when the callback-based
        // service path is available.
        synchronized (locationClient.listeners) {
            flutter = (ListenerTransport) locationClient.listeners.get(playbackPreparer);
            if (flutter != null && !supportsCallback) {
                flutter.holder.getClass();
                throw new IllegalStateException();
            }

            ListenerTransport unclampedDimensions2 = new ListenerTransport(SystemIconsCache);
            locationClient.listeners.put(playbackPreparer, unclampedDimensions2);

            if (supportsCallback) {
                handler = (LocationServiceProxy) locationClient.getService();
                // The tag includes the listener's identity hash, which lets the service tell apart
                // concurrent single-shot requests.
                String format = "GetCurrentLocation@" + System.identityHashCode(playbackPreparer.listener);

                // With callback support, any existing transport is handed over to be replaced
                // (transaction 88). Otherwise a legacy update request goes out (transaction 59)
                // with no expiry.
                ListenerRegistration request6 = new ListenerRegistration(2, flutter == null ? null : flutter, unclampedDimensions2, null, format);
                StatusCallback subscription = new StatusCallback(null, onFullWidth);

                Parcel request7 = handler.newRequestParcel();
                ParcelWriter.writeParcelable(request7, request6);
                ParcelWriter.writeParcelable(request7, locationRequest);

                request7.writeStrongBinder(subscription);
                handler.transactAndCheckSwitch(request7, 88);
            } else {
                handler = (LocationServiceProxy) locationClient.getService();
                LocationRequestInternal currentLocationRequest = new LocationRequestInternal(locationRequest, null, false, false, false, false, Long.MAX_VALUE);

                CompletionCallback subscription2 = new CompletionCallback(onFullWidth, unclampedDimensions2);
                String format = "GetCurrentLocation@" + System.identityHashCode(playbackPreparer.listener);

                LocationRequestUpdate request8 = new LocationRequestUpdate(1, currentLocationRequest, null, unclampedDimensions2, null, subscription2, format);

                Parcel request9 = handler.newRequestParcel();
                ParcelWriter.writeParcelable(request9, request8);
                handler.transactAndCheckSwitch(request9, 59);
            }
        }

        onFullWidth.task.continueWith(new ResultForwarder(flutterEngine));

        // Cancelling removes the listener by its key, which ends the single-shot request.
        if (referrerChecker != null) referrerChecker.setCancelAction(new ListenerRemoval(locationClient, BaseState));
    }
    @Override
    public boolean shouldSkip() {
        return false;
    }
    @Override
    public Object get() {
        ListBackedIterator eventDataItSupplier = new ListBackedIterator(1);
        SearchIndex searchUtils = new SearchIndex(0);
        
        Object corePreferences = ((InstanceProvider)this.primary).get();
        InstanceProvider featureConfig = (InstanceProvider)this.secondary;
        
        return new ScheduledStore(eventDataItSupplier, searchUtils, SchedulerMode.DEFAULT, (CorePreferences)corePreferences, featureConfig);
    }

    public void notifyResults(boolean z, Status status) {
        Map<BasePendingResult<?>, Boolean> map;
        Map<CompletionSource, Boolean> taskApiCalls2;
        // Each map is copied while its lock is held, so failing the results does not hold the lock
        // or meet concurrent changes.
        synchronized ((Map) this.primary) {
            map = new HashMap((Map) this.primary);
        }
        synchronized ((Map) this.secondary) {
            taskApiCalls2 = new HashMap((Map) this.secondary);
        }
        for (Map.Entry<BasePendingResult<?>, Boolean> entry : map.entrySet()) {
            // If z is true every entry is failed; otherwise only entries flagged true are failed.
            if (z || entry.getValue().booleanValue()) {
                entry.getKey().forceFailureUnlessReady(status);
            }
        }
        for (Map.Entry<CompletionSource, Boolean> entry2 : taskApiCalls2.entrySet()) {
            if (z || entry2.getValue().booleanValue()) {
                entry2.getKey().setFailure(new ApiException(status));
            }
        }
    }
    /**
     * This fills the shared path state in place and returns the owner, so every call overwrites
     * the previous values.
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
        String param = ResultMapper.concat(p1, "=", String.valueOf(p2));
        ((ArrayList)this.primary).add(param);
    }


    @Override
    public String toString(){
        // Only kind 7 has a custom form, "ThemeClass{a=1, b=2}", built from the parameters added
        // through addParameter.
        switch (kind){
            case 7:
                StringBuilder stringBuilder = new StringBuilder(100);
                stringBuilder.append(this.secondary.getClass().getSimpleName());
                stringBuilder.append('{');
                ArrayList arrayList = (ArrayList) this.primary;
                int size = arrayList.size();
                for (int i = 0; i < size; ++i) {
                    stringBuilder.append((String) arrayList.get(i));
                    if (i < size - 1) {
                        stringBuilder.append(", ");
                    }
                }
                stringBuilder.append('}');
                return stringBuilder.toString();
        }
        return super.toString();
    }
}
