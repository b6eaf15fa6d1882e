/*
 * Hosts the launcher's settings screen and routes back presses through its nested pages. The
 * constructor watches the landscape preference through a lifecycle-bound listener and prepares a
 * lazy SettingsModel. onCreate then sets orientation, theme and layout, builds the settings page
 * from the model's screen factory and links the model to this activity. onStart, isBackBlocked and
 * onDestroy all use the page stored in pendingJob, so they rely on onCreate having run first.
 * onDestroy drops the model's link to this activity.
 */
package dralalio.launcher.settings;

import android.os.Bundle;
import android.view.ViewGroup;

import app.launcher.ActivityScopeProvider;
import androidx.fragment.app.FragmentManager;
import app.launcher.BaseActivity;
import app.launcher.BooleanPreference;
import kotlin.reflect.KProperty;
import app.launcher.ClassRef;
import app.launcher.ColorCompat;
import app.launcher.CollectionType;
import app.launcher.DialogSheetUtils;
import app.launcher.EventTracker;
import app.launcher.HomeRepository;
import app.launcher.LauncherSuspendLambda;
import app.launcher.LazyFactory;
import kotlin.Lazy;
import app.launcher.OnboardingScreenContext;
import common.PrefChangeListener;
import app.launcher.PrefGroup;
import common.PrefLifecycleObserver;
import app.launcher.PreferenceScreen;
import app.launcher.QueueState;
import app.launcher.ReflectiveMemberProperty;
import app.launcher.SettingsCompanion;
import common.SettingsFunction;
import common.SettingsInitializer;
import common.SettingsModel;
import app.launcher.SettingsScreen;
import app.launcher.SettingsViewModel;
import app.launcher.SettingsNode;
import app.launcher.SettingsStore;
import app.launcher.TaskDispatcher;
import common.ViewOwnerUtils;
import app.launcher.WindowHelper;

import dralalio.launcher.R;
import dralalio.launcher.theming.WallpaperThemeManager;

import java.util.LinkedHashMap;
import androidx.lifecycle.Lifecycle;
import app.launcher.CoroutineBuilders;

public final class SettingsActivity extends BaseActivity {
    public static final KProperty[] propertyDelegates;
    public static final SettingsCompanion Companion;
    /**
     * Backed by shared preferences with a default of false. Its value decides the requested
     * orientation in applyOrientation.
     */
    public final BooleanPreference landscapeModePref;
    public ViewGroup rootView;
    /**
     * Built in onCreate and read by onStart, isBackBlocked and onDestroy.
     */
    public SettingsScreen pendingJob;
    public final QueueState settingsModel;
    /** The settings navigation's view model, made on first use from this activity's store. */
    public final Lazy<SettingsViewModel> viewModelLazy = new QueueState(ClassRef.kotlinClassOf(SettingsViewModel.class),
            new SettingsFunction(1, this), new SettingsFunction(0, this), new SettingsFunction(2, this));
    public final Object ratePromptLazy = LazyFactory.lazy(1, new SettingsInitializer(0, this));
    public final Object unusedLazy = LazyFactory.lazy(1, new SettingsInitializer(1, this));
    public final Object rateConfigLazy = LazyFactory.lazy(1, new SettingsInitializer(2, this));

    public SettingsActivity() {
        final BooleanPreference pref;
        pref =
            ColorCompat.booleanPreference(this.getPreferences(), "dralalio.launcher.key.ALWAYS_ALLOW_LANDSCAPE_MODE", false);
        final Lifecycle renderer = getLifecycle();
        final PrefChangeListener listener;
        final TaskDispatcher callback = new TaskDispatcher(19, this);
        // DESTROYED is the lowest lifecycle state, so a result of zero or less means the lifecycle
        // has already ended and no listener may be attached.
        if (renderer.getCurrentState().compareTo(Lifecycle.State.DESTROYED) <= 0) {
            throw new IllegalStateException(
                "Cannot add a listener to a destroyed lifecycle");
        } else {
            listener =
                new PrefChangeListener(0, pref,
                    callback);
            // The observer gets the lifecycle, the preference and the listener, so the listener's
            // registration is bound to this activity's lifecycle.
            renderer.
                addObserver(new PrefLifecycleObserver(
                    renderer,
                    pref,
                    listener));
            // A preference change now reaches the TaskDispatcher callback through the listener.
            pref.
                sharedPreferences.registerOnSharedPreferenceChangeListener(listener);
            this.landscapeModePref =
                pref;
            SettingsFunction storeFn = new SettingsFunction(0, this);

            // Define the lazy model
            this.settingsModel = new QueueState(
                    ClassRef.kotlinClassOf(SettingsModel.class),
                    new SettingsFunction(1, this),
                    storeFn,
                    new SettingsFunction(2, this)
            );

            new LinkedHashMap();
        }
    }

    @Override
    public final ViewGroup getRootView() {
        ViewGroup root = this.rootView;
        if (root == null) {

            return null;
        } else {
            return root;
        }
    }

    public final void applyOrientation() {
        KProperty property = propertyDelegates[0];
        boolean alwaysAllowLandscape = ((Boolean) this.landscapeModePref.get()).booleanValue();
        byte orientation;
        // Phones ignore the sensor unless landscape mode is always allowed
        if (!alwaysAllowLandscape && !this.getResources().getBoolean(R.bool.is_tablet)) {
            // The value 5 is the platform's no-sensor orientation. A tablet, or a phone with
            // landscape allowed, gets -1 instead, which leaves the choice to the system.
            orientation = 5;
        } else {
            orientation = -1;
        }

        this.setRequestedOrientation(orientation);
    }

    @Override
    public final void finish() {
        super.finish();
        // This call comes after super.finish so that the slide animations replace the default exit
        // transition.
        this.overridePendingTransition(R.anim.slide_in_top, R.anim.slide_out_bottom);
    }

    @Override
    public final CollectionType getCollectionType() {
        return CollectionType.SETTINGS;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.applyOrientation();
        // The theme must be set before setContentView, or the inflated views would not use the
        // black or default variant.
        this.setTheme(((WallpaperThemeManager) this.getAppModel()).themeHelper.settings.useBlackAsDarkTheme
                ? R.style.DefaultTheme_Black : R.style.DefaultTheme);
        // Passing true makes the transparent system-bar overlay override matching attributes of
        // the chosen theme.
        this.getTheme().applyStyle(R.style.ThemeOverlay_SystemBars_Transparent, true);
        WindowHelper.configureWindow(this.getWindow(), false);
        this.setContentView(R.layout.settings_activity);
        this.rootView = (ViewGroup) this.findViewById(R.id.root_view);
        QueueState modelLazy = this.settingsModel;
        // This first getValue creates the SettingsModel.
        SettingsNode factory = ((SettingsModel) modelLazy.getValue()).screenFactory;

        PreferenceScreen prefs = factory.buildPreferenceScreen(this, new PrefGroup(this));

        // The page's context holds the factory and the preference screen built just above.
        this.pendingJob = factory.createSettingsPage(this, new OnboardingScreenContext(factory, prefs, null));
        ((SettingsModel) modelLazy.getValue()).activity = this;
        EventTracker tracker = (EventTracker) ((Lazy) this.ratePromptLazy).getValue();
        // The probability is read from the store under the key rate_prompt_settings_probability
        // and then handed to the rate-prompt tracker.
        double probability = DialogSheetUtils.getFractionValue((SettingsStore) ((Lazy) this.rateConfigLazy).getValue(),
                "rate_prompt_settings_probability");
        ((HomeRepository) tracker).setPromptProbability(probability);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Object screen = this.pendingJob;
        if (screen == null) {
            screen = null;
        }

        ((SettingsScreen) screen).animateOut();
        SettingsModel model = (SettingsModel) this.settingsModel.getValue();
        // The link is cleared only while the model still points at this instance, so a link set by
        // another activity is left in place.
        if (ViewOwnerUtils.isOwnedBy(model.activity, this)) {
            model.activity = null;
        }

    }

    @Override
    public final void onStart() {
        super.onStart();
        // The coroutine runs in this activity's lifecycle scope, so it is cancelled when the
        // activity is destroyed.
        CoroutineBuilders.launch(
                ActivityScopeProvider.lifecycleScope(SettingsActivity.this),
                null,
                0,
                new LauncherSuspendLambda(this, null, 12),
                3);
        Object screen = this.pendingJob;
        if (screen == null) {
            screen = null;
        }

        ((SettingsNode) ((SettingsScreen) screen).host.screenFactory).refresh();
    }

    @Override
    public final boolean isBackBlocked() {
        FragmentManager fm = this.getSupportFragmentManager();
        // A true result means the back press was consumed. Fragments on the back stack are popped
        // first, one per press.
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
            return true;
        }


        Object screen = this.pendingJob;
        if (screen == null) {
            screen = null;
        }
        // A page opened on this screen (Features, Help, ...) closes first, back to the one it was opened from.
        if (((SettingsScreen) screen).adapter.goBack()) return true;

        Object service =
                ((SettingsScreen) screen)
                        .host.screenContext;
        OnboardingScreenContext screenContext = (OnboardingScreenContext) service;
        // With no screen context left, the user is at the root page. The visibility registry is
        // reset and false lets the activity handle back itself.
        if (screenContext == null) {
            this.getVisibilityRegistry().reset();
            return false;
        } else {
            ((SettingsScreen) screen).viewModel.popScreen(screenContext);
            return true;
        }
    }

    static {
        // Property metadata for the landscape preference getter.
        propertyDelegates = new KProperty[]
                { new ReflectiveMemberProperty(SettingsActivity.class, "shouldAlwaysAllowLandscapeMode", "getShouldAlwaysAllowLandscapeMode()Z", 0) };
        Companion = new SettingsCompanion();
    }
}
