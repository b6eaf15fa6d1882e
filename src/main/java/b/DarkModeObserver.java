/*
 * Holds two untyped slots, host and state, whose meaning depends on which constructor built the
 * instance; each method casts them to the types it expects, so it works only on an instance set up
 * for it. The billing-log methods read a log context from host and a sink from state, and
 * consumePurchase replaces host so later events carry its code. getBackendFactory uses a Context
 * in host and lazily caches a name-to-class map in state. The saved-state methods use a registry
 * in host, and the int constructor with 10 fills state with a per-locale accent map.
 */
package b;

import app.launcher.LaunchModeValues;
import app.launcher.MessageBuilder;
import app.launcher.AppFlags;
import app.launcher.DialogSheetUtils;
import app.launcher.EmptyPlaceholder;
import app.launcher.EndActionRunnable;
import app.launcher.ListenerRegistry;
import app.launcher.SettingsScreen;
import app.launcher.AnalyticsEvent;
import app.launcher.EventTracker;
import app.launcher.ColorCompat;
import app.launcher.LegacySdkHelper;
import app.launcher.Listener2;
import app.launcher.PreferenceItem;
import app.launcher.StateProvider;
import app.launcher.HomeViewModel;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseIntArray;

import app.launcher.SettingsMessage;
import dralalio.launcher.ui.HomeActivity;

import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.lang.reflect.InvocationTargetException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.jvm.internal.Intrinsics;

public final class DarkModeObserver implements CallbackTarget, ClickTarget, FactoryLookup {
    /**
     * Holds the context, handler, registry, controller or locale list, depending on how the
     * instance was built.
     */
    public Object host;
    /**
     * Holds the sink, cached map, button, provider or accent map that goes with host.
     */
    public Object state;

    /**
     * Mode 10 builds the locale accent map, mode 12 pairs a SparseIntArray with DefaultMapping,
     * and any other value gets two fresh AtomicIntegers.
     */
    public DarkModeObserver(int i) {
        switch (i) {
            case 10:
                this.host = Collections.emptyList();
                this.state = new LinkedHashMap<>();
                // Must follow the previous line, because loadAccentMap casts state to a
                // LinkedHashMap.
                loadAccentMap();
                return;
            case 12: {
                DefaultMapping mapping = DefaultMapping.INSTANCE;
                this.host = new SparseIntArray();
                this.state = mapping;
                return;
            }
            default:
                this.host = new AtomicInteger();
                this.state = new AtomicInteger();
                return;
        }
    }

    /**
     * Hands the event to the Handler in host. When host is null, the event is dropped.
     */
    public void dispatchAsync(DispatchEvent event) {
        synchronized (event) {
        }
        Handler handler = (Handler) this.host;
        if (handler != null) {
            handler.post(new EndActionRunnable(17, this, event));
        }
    }

    /**
     * Builds one event from the context in host and this message, then logs it through the sink in
     * state. Any Throwable is caught and only a warning is written.
     */
    public void sendRequest(SettingsMessage settingsMessage) {
        try {
            BillingLogSink sink = (BillingLogSink) this.state;
            BillingLogEventBuilder builder = BillingLogEvent.newBuilder();
            builder.setLogContext((BillingLogContext) this.host);
            // Called before the static setter writes into builder.instance directly. The other
            // event builders below follow the same order.
            builder.copyOnWrite();
            BillingLogEvent.setSettingsMessage((BillingLogEvent) builder.instance, settingsMessage);
            sink.log((BillingLogEvent) builder.build());
        } catch (Throwable th) {
            LogHelper.warn("BillingLogger");
        }
    }

    /**
     * The first call reads the backend metadata and caches a name-to-class-name map in state, and
     * later calls reuse it. Returns null when the name is not listed or the class cannot be
     * instantiated.
     */
    public CctBackendFactory getBackendFactory(String name) {
        // This block always leaves a map in state, either EMPTY_MAP or the parsed map, so the
        // metadata is read at most once per instance unless state is reset elsewhere.
        if (this.state == null) {
            Context context = (Context) this.host;
            Bundle bundle = null;
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager != null) {
                    ComponentName componentName = new ComponentName(context, TransportBackendDiscovery.class);
                    // 128 is PackageManager.GET_META_DATA, which is needed for metaData to be
                    // filled in.
                    ServiceInfo serviceInfo = packageManager.getServiceInfo(componentName, 128);
                    if (serviceInfo != null) {
                        bundle = serviceInfo.metaData;
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                // no metadata, falls back to an empty map
            }
            if (bundle == null) {
                this.state = Collections.EMPTY_MAP;
            } else {
                // maps each listed backend name to the class named after the "backend:" prefix
                HashMap hashMap = new HashMap();
                for (String key : bundle.keySet()) {
                    Object value = bundle.get(key);
                    if ((value instanceof String) && key.startsWith("backend:")) {
                        // For example, key "backend:a.B" with value "x, ,y," maps "x" and "y" to
                        // "a.B". The -1 limit keeps the trailing empty part, which the isEmpty
                        // check then drops, and substring(8) strips the eight-character prefix. If
                        // two keys list the same name, the one seen last in keySet order wins.
                        String[] parts = ((String) value).split(",", -1);
                        for (String part : parts) {
                            String trimmed = part.trim();
                            if (!trimmed.isEmpty()) {
                                hashMap.put(trimmed, key.substring(8));
                            }
                        }
                    }
                }
                this.state = hashMap;
            }
        }
        String className = (String) ((Map) this.state).get(name);
        if (className == null) {
            return null;
        }
        try {
            // Reflectively calls the no-argument constructor. Each caught failure below returns
            // null.
            return (CctBackendFactory) Class.forName(className).asSubclass(CctBackendFactory.class).getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (ClassNotFoundException e) {
            new StringBuilder("Class ").append(className).append(" is not found.");
            return null;
        } catch (IllegalAccessException e) {
            new StringBuilder("Could not instantiate ").append(className).append(".");
            return null;
        } catch (InstantiationException e) {
            new StringBuilder("Could not instantiate ").append(className).append(".");
            return null;
        } catch (NoSuchMethodException e) {
            "Could not instantiate ".concat(className);
            return null;
        } catch (InvocationTargetException e) {
            "Could not instantiate ".concat(className);
            return null;
        }
    }

    /**
     * Rebuilds the context in host with the given code and keeps it, so this and every later event
     * from this instance carries that code. The entry is then logged through acknowledgePurchase.
     */
    public void consumePurchase(PurchaseLogEntry entry, int i) {
        try {
            MessageBuilder builder = (BillingLogContextBuilder) ((BillingLogContext) this.host).toBuilder();
            builder.copyOnWrite();
            BillingLogContext.setCode((BillingLogContext) builder.instance, i);
            this.host = (BillingLogContext) builder.build();
            acknowledgePurchase(entry);
        } catch (Throwable th) {
            LogHelper.warn("BillingLogger");
        }
    }

    /**
     * Acts only while the activity is alive and the view model's mode is 1; a null state counts as
     * mode 0. In that case it dismisses the hint popup and shows the button held in state.
     */
    public void updateFab() {
        HomeFabController controller = (HomeFabController) this.host;
        FloatingActionButton fab = (FloatingActionButton) this.state;
        if (!((HomeActivity) controller.activity).isDestroyed()) {
            HomeState value = (HomeState) ((HomeViewModel) controller.viewModel).state.getValue();
            if ((value != null ? value.mode : 0) == 1) {
                ((HintPopup) controller.hintPopup).dismiss();
                fab.show();
            }
        }
    }

    /**
     * Same as dispatchAsync, but posts a result with runnable kind 18.
     */
    public void dispatchResult(DispatchResult result) {
        Handler handler = (Handler) this.host;
        if (handler != null) {
            handler.post(new EndActionRunnable(18, this, result));
        }
    }

    /**
     * Returns each key's saved bundle once. The key is removed after reading, and the whole bundle
     * is dropped when it empties, so a second call for the same name returns null. Throws if the
     * registry has not been restored yet.
     */
    public Bundle consumeRestoredState(String name) {
        RestorableStateRegistry registry = (RestorableStateRegistry) this.host;
        if (registry.restored) {
            Bundle bundle = registry.restoredState;
            if (bundle == null) {
                return null;
            }
            Bundle restored = bundle.containsKey(name) ? ContextKeys.readBundle(name, bundle) : null;
            bundle.remove(name);
            if (bundle.isEmpty()) {
                registry.restoredState = null;
            }
            return restored;
        }
        throw new IllegalStateException("You can 'consumeRestoredStateForKey' only after the corresponding component has moved to the 'CREATED' state");
    }

    public void registerSavedStateProvider(String name, StateProvider provider) {
        RestorableStateRegistry registry = (RestorableStateRegistry) this.host;
        synchronized (registry.lock) {
            // A duplicate key throws instead of replacing the existing provider. The check and the
            // put run under the same lock.
            if (!registry.providers.containsKey(name)) {
                registry.providers.put(name, provider);
            } else {
                throw new IllegalArgumentException("SavedStateProvider with the given key is already registered");
            }
        }
    }

    /**
     * Scans the providers under the lock for the one fixed key. Returns null if that key was never
     * registered.
     */
    public StateProvider findSavedStateProvider() {
        RestorableStateRegistry registry = (RestorableStateRegistry) this.host;
        synchronized (registry.lock) {
            Iterator it = registry.providers.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                String key = (String) entry.getKey();
                StateProvider provider = (StateProvider) entry.getValue();
                if (Intrinsics.areEqual(key, "androidx.lifecycle.internal.SavedStateHandlesProvider")) {
                    return provider;
                }
            }
            return null;
        }
    }

    /**
     * Throws once saving is no longer allowed. Otherwise it reuses or creates the
     * RecreationProvider in state and records EmptyPlaceholder's class name, which the set stores
     * only once.
     */
    public void registerRestorable() {
        if (!((RestorableStateRegistry) this.host).allowingSave) {
            throw new IllegalStateException("Can not perform this action after onSaveInstanceState");
        }
        RecreationProvider recreation = (RecreationProvider) this.state;
        if (recreation == null) {
            recreation = new RecreationProvider(this);
        }
        this.state = recreation;
        try {
            // Fails early with IllegalArgumentException when EmptyPlaceholder has no no-argument
            // constructor, before its name is recorded.
            EmptyPlaceholder.class.getDeclaredConstructor(new Class[0]);
            RecreationProvider current = (RecreationProvider) this.state;
            if (current != null) {
                String name = EmptyPlaceholder.class.getName();
                ((LinkedHashSet) current.classNames).add(name);
            }
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException("Class " + EmptyPlaceholder.class.getSimpleName() + " must have default constructor in order to be automatically recreated", e);
        }
    }

    /**
     * A null entry logs nothing; otherwise this is the same build-and-log path as sendRequest.
     */
    public void queryPurchases(QueryLogEntry entry) {
        if (entry != null) {
            try {
                BillingLogEventBuilder builder = BillingLogEvent.newBuilder();
                builder.setLogContext((BillingLogContext) this.host);
                builder.copyOnWrite();
                BillingLogEvent.setQueryEntry((BillingLogEvent) builder.instance, entry);
                ((BillingLogSink) this.state).log((BillingLogEvent) builder.build());
            } catch (Throwable th) {
                LogHelper.warn("BillingLogger");
            }
        }
    }

    /**
     * Also reached from consumePurchase after the context code is updated.
     */
    public void acknowledgePurchase(PurchaseLogEntry entry) {
        if (entry != null) {
            try {
                BillingLogEventBuilder builder = BillingLogEvent.newBuilder();
                builder.setLogContext((BillingLogContext) this.host);
                builder.copyOnWrite();
                BillingLogEvent.setPurchaseEntry((BillingLogEvent) builder.instance, entry);
                ((BillingLogSink) this.state).log((BillingLogEvent) builder.build());
            } catch (Throwable th) {
                LogHelper.warn("BillingLogger");
            }
        }
    }

    /**
     * Replaces host with the current locale list and rebuilds the LinkedHashMap in state, mapping
     * accented characters to how they sort for those languages.
     */
    public void loadAccentMap() {
        LinkedHashMap accents = (LinkedHashMap) this.state;
        List locales;
        // With the flag set, every locale in the default LocaleList is used; otherwise only
        // Locale.getDefault().
        if (AppFlags.localeListSupported) {
            android.os.LocaleList localeList = android.os.LocaleList.getDefault();
            locales = new java.util.ArrayList<>(); for (int k = 0; k < localeList.size(); k++) locales.add(localeList.get(k));
        } else {
            locales = Collections.singletonList(Locale.getDefault());
        }
        this.host = locales;
        // Cleared so that a rebuild reflects only the current locales.
        accents.clear();
        List current = (List) this.host;
        // walks from the last locale to the first, so the first locale's entries win
        for (int i = current.size() - 1; i >= 0; i--) {
            // For example, with locales [sv, de], de runs first and maps ä and ö to WITH_LETTER,
            // then sv overwrites both with DISTINCT.
            String language = ((Locale) current.get(i)).getLanguage();
            if (language == null) {
                continue;
            }
            LetterSortMode distinct = LetterSortMode.DISTINCT;
            // Switches on the string's hashCode, and each case confirms with equals so that a
            // colliding hash adds nothing.
            switch (language.hashCode()) {
                case 3197:
                    // The da, nb, nn and no cases add the same three letters as DISTINCT.
                    if (language.equals("da")) {
                        accents.put('\u00e6', distinct);
                        accents.put('\u00f8', distinct);
                        accents.put('\u00e5', distinct);
                    }
                    break;
                case 3201:
                    if (language.equals("de")) {
                        LetterSortMode withLetter = LetterSortMode.WITH_LETTER;
                        accents.put('\u00e4', withLetter);
                        accents.put('\u00f6', withLetter);
                        accents.put('\u00fc', withLetter);
                    }
                    break;
                case 3246:
                    if (language.equals("es")) {
                        accents.put('\u00f1', distinct);
                    }
                    break;
                case 3267:
                    if (language.equals("fi")) {
                        accents.put('\u00e5', distinct);
                        accents.put('\u00e4', distinct);
                        accents.put('\u00f6', distinct);
                    }
                    break;
                case 3508:
                    if (language.equals("nb")) {
                        accents.put('\u00e6', distinct);
                        accents.put('\u00f8', distinct);
                        accents.put('\u00e5', distinct);
                    }
                    break;
                case 3520:
                    if (language.equals("nn")) {
                        accents.put('\u00e6', distinct);
                        accents.put('\u00f8', distinct);
                        accents.put('\u00e5', distinct);
                    }
                    break;
                case 3521:
                    if (language.equals("no")) {
                        accents.put('\u00e6', distinct);
                        accents.put('\u00f8', distinct);
                        accents.put('\u00e5', distinct);
                    }
                    break;
                case 3683:
                    if (language.equals("sv")) {
                        accents.put('\u00e5', distinct);
                        accents.put('\u00e4', distinct);
                        accents.put('\u00f6', distinct);
                    }
                    break;
                case 101385:
                    if (language.equals("fil")) {
                        accents.put('\u00f1', distinct);
                    }
                    break;
            }
        }
    }

    @Override
    public void unregister(Listener2 listener) {
        // Removes the listener held in state from the registry held in host, under the registry's
        // lock.
        ListenerRegistry listenerRegistry = (ListenerRegistry) this.host;
        RegisteredListener registered = (RegisteredListener) this.state;
        synchronized (listenerRegistry.lock) {
            listenerRegistry.listeners.remove(registered);
        }
    }

    @Override
    public boolean onPreferenceItemClick(PreferenceItem item) {
        // Records the analytics event before starting the activity. Returning false leaves the
        // click unconsumed.
        EventTracker.track(AnalyticsEvent.Companion, "pref_advanced");
        NavigationUtils.startActivity(((SettingsScreen) this.host).activity, DialogSheetUtils.createIntent(((LaunchModeValues) this.state).state));
        return false;
    }

    /**
     * Builds the instance used by getBackendFactory; the null state triggers the lazy metadata
     * load.
     */
    public DarkModeObserver(Context context) {
        this.host = context;
        this.state = null;
    }

    /**
     * Stores the name in state and the color in host; helper is not kept.
     */
    public DarkModeObserver(String name, ColorCompat color, LegacySdkHelper helper) {
        this.state = name;
        this.host = color;
    }

    public DarkModeObserver() {
    }

    /**
     * Lets callers set both slots directly for any of the roles above.
     */
    public DarkModeObserver(Object host, Object state) {
        this.host = host;
        this.state = state;
    }
}
