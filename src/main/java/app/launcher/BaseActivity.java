/*
 * Base activity for the launcher's screens. It holds lazily built services, and attachBaseContext
 * wraps the context in a theme chosen from a wallpaper id before the activity is created. onCreate
 * installs a layout factory, registers the instance with ActivityTracker and closes screens whose
 * terms have not been accepted; onDestroy unregisters it. A trackable activity is in the
 * visibility registry's listeners only between onResume and onPause. Activity results and
 * permission results are handed to the pending entries of their registries, newest first.
 */
package app.launcher;

import androidx.lifecycle.MutableLiveData;

import android.app.ActivityOptions;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import dralalio.launcher.R;
import dralalio.launcher.core.LauncherApplication;
import dralalio.launcher.theming.WallpaperThemeManager;
import dralalio.launcher.ui.AccessDeniedActivity;
import dralalio.launcher.ui.HomeActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import kotlin.Lazy;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

public abstract class BaseActivity extends ComponentActivityBase implements ActivityCallbacks {
    /**
     * Always true here; overriding isTrackable is what changes whether the activity joins the
     * visibility registry.
     */
    public final boolean trackable;
    /**
     * Disposed in onDestroy when it is non-null.
     */
    public ActivityHost subscription;
    /**
     * Each of these Object fields holds a kotlin Lazy; its getter casts it and calls getValue, so
     * nothing is built before first use.
     */
    public final Object appModel;
    public final Object hostState;
    public final Object viewModel;
    public final Object preferences;
    public final Object activityResults;
    public final Object permissionRegistry;
    public final Object termsState;
    public final Object inputMethodManager;
    /**
     * Null until onWindowReady runs, so code that reaches controller through it before the window
     * is ready would fail.
     */
    public WindowHelper windowHelper;
    /**
     * The id read in attachBaseContext, or null when that read returned -1.
     */
    public Integer themeResId;
    /**
     * Set once by recreateWithFade and never cleared, so only the first restart request takes
     * effect.
     */
    public boolean restarting;
    /**
     * True only when the theme manager supports the read id and that id is not -1; onCreate skips
     * ThemeSetup when it is set.
     */
    public boolean useCustomTheme;

    public BaseActivity() {
        super();
        this.trackable = true;
        this.appModel = LazyFactory.create(1, new LazyInitializer(this, 0));
        this.hostState = LazyFactory.create(1, new LazyInitializer(this, 1));
        this.viewModel = LazyFactory.create(1, new LazyInitializer(this, 2));
        this.preferences = LazyFactory.create(1, new LazyInitializer(this, 3));
        this.activityResults = LazyFactory.create(1, new LazyInitializer(this, 4));
        this.permissionRegistry = LazyFactory.create(1, new LazyInitializer(this, 5));
        // this lazy value is created but never kept
        LazyFactory.create(1, new LazyInitializer(this, 6));
        this.termsState = LazyFactory.create(1, new LazyInitializer(this, 7));
        this.inputMethodManager = LazyFactory.create(3, new ServiceProvider(7, this));
    }

    public final CollectorHost getViewModel() {
        return (CollectorHost) ((Lazy) this.viewModel).getValue();
    }

    public boolean isTrackable() {
        return this.trackable;
    }

    @Override
    public final void onWindowReady() {
        // The helper is rebuilt from the current window and decor view; subclasses that opt in via
        // usesWindowHelper get controller state 1 set right away.
        super.onWindowReady();
        Window window = getWindow();
        this.windowHelper = new WindowHelper(window, getWindow().getDecorView());
        if (usesWindowHelper()) {
            WindowHelper windowHelper2 = this.windowHelper;
            ((WindowControllerImpl) windowHelper2.controller).setState(1);
        }
    }

    public final HostState getVisibilityRegistry() {
        return (HostState) ((Lazy) this.hostState).getValue();
    }

    public final ActivityTrackerPlaceholder getAppModel() {
        return (ActivityTrackerPlaceholder) ((Lazy) this.appModel).getValue();
    }

    /**
     * Asks the system for this package's home activity with SINGLE_TOP and an extra marking the
     * launch as self-made; any failure to start is reported through the ErrorHandler from the Koin
     * scope instead of being thrown.
     */
    public final void openHome() {
        Intent intent = new Intent("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.HOME");
        intent.setPackage("dralalio.launcher");
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("dralalio.launcher.launchedItself", true);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ((ErrorHandler) AndroidKoinScopeExtKt.getKoinScope(this).get(ClassRef.resolve(CallState.class), null, null)).reportError(null, e);
        } catch (Exception e2) {
            ((ErrorHandler) AndroidKoinScopeExtKt.getKoinScope(this).get(ClassRef.resolve(CallState.class), null, null)).reportError(null, e2);
        }
    }

    /**
     * Subclasses return true to have controller state 1 set when the window is ready and when
     * focus is gained, and cleared when focus is lost.
     */
    public boolean usesWindowHelper() {
        return false;
    }

    /**
     * Maps the theme manager's theme id to a style resource; attachBaseContext uses the result to
     * wrap the base context.
     */
    public int getThemeResId() {
        ThemeCompanion companion = ThemeWrapper.Companion;
        int resId = getThemeManager().themeResId();
        companion.getClass();
        return ThemeCompanion.resolveThemeResId(resId);
    }

    @Override
    public final void attachBaseContext(Context context) {
        // A null context is rejected before any bootstrap work is done.
        if (context == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        LauncherApplication.Companion.getClass();
        // AppBootstrap.init runs before getAppModel is first touched just below.
        AppBootstrap.init(context);
        WallpaperThemeManager wallpaperThemeManager = (WallpaperThemeManager) getAppModel();
        // Reads the current wallpaper id through the theme manager with a limit of 100; -1 means
        // no id was read. For example, a result of -1 leaves useCustomTheme false and themeResId
        // null.
        int readTimeout = TimeoutHelper.currentWallpaperId(wallpaperThemeManager.getWallpaperManager(), wallpaperThemeManager.getLifecycle(), 100L);
        boolean z = false;
        if (((WallpaperThemeManager) getAppModel()).isSupported(context, readTimeout) && readTimeout != -1) {
            z = true;
        }
        this.useCustomTheme = z;
        this.themeResId = readTimeout == -1 ? null : Integer.valueOf(readTimeout);
        // The activity's own context becomes a ContextThemeWrapper, so resources resolved through
        // it use the chosen theme.
        super.attachBaseContext(new ContextThemeWrapper(context, getThemeResId()));
    }

    public final InputMethodManager getInputMethodManager() {
        return (InputMethodManager) ((Lazy) this.inputMethodManager).getValue();
    }

    public final ResourceProvider getActivityResultsRegistry() {
        return (ResourceProvider) ((Lazy) this.activityResults).getValue();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Every pending entry whose requestCode matches gets the result and is removed from its
        // owner. If owner.pending is this same list, walking from the end means the removal does
        // not shift the entries still to visit. For example, entries [A(5), B(7), C(5)] with
        // requestCode 5 serve C and then A, and leave B pending.
        ArrayList list = ((ResultRegistry) getActivityResultsRegistry()).pending.entries;
        if (!list.isEmpty()) {
            // walk the pending requests from the newest to the oldest
            int size = list.size() - 1;
            if (size >= 0) {
                while (true) {
                    int i3 = size - 1;
                    PendingResult pendingResult = (PendingResult) list.get(size);
                    if (requestCode == pendingResult.requestCode) {
                        pendingResult.owner.pending.remove(pendingResult);
                        pendingResult.result.add(new ActivityResult(intent, resultCode));
                    }
                    if (i3 < 0) {
                        break;
                    }
                    size = i3;
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        ActivityLayoutFactory.Companion.getClass();
        LayoutInflater layoutInflater = getLayoutInflater();
        // The factory must be in place before super.onCreate inflates anything; if another factory
        // is already set, it is kept and only a log line is written.
        LayoutInflater.Factory factory = layoutInflater.getFactory();
        boolean restored = true;
        if (factory == null) {
            layoutInflater.setFactory2(new ActivityLayoutFactory(this));
        } else if (!(layoutInflater.getFactory2() instanceof ActivityLayoutFactory)) {
            AppLogger.instance.log("The Activity's LayoutInflater already has a factory installed so we can not install ours");
        }
        super.onCreate(bundle);
        ActivityTracker activityTracker = ActivityTracker.instance;
        // Removing before adding, under the tracker's lock, keeps a single entry for this
        // activity.
        synchronized (activityTracker) {
            activityTracker.removeActivity(this);
            ActivityTracker.activities.add(new WeakReference<>(this));
        }
        StartupHelper startupHelper = AppStartup.Companion;
        SharedPreferences preferences2 = getPreferences();
        startupHelper.getClass();
        boolean isTermsAccepted = StartupHelper.isTermsAccepted(preferences2);
        // Home and AccessDenied screens are exempt; any other screen shows a toast and finishes
        // when terms are not accepted. needsTermsAcknowledgement is consulted only once terms are
        // accepted, because of short-circuiting.
        if (!(this instanceof HomeActivity) && !(this instanceof AccessDeniedActivity) && (!isTermsAccepted || ((TermsMigrationManager) ((Lazy) this.termsState).getValue()).needsTermsAcknowledgement())) {
            Toast.makeText(this, R.string.terms_not_accepted, 0).show();
            finish();
            return;
        }
        // restored is true only when the system passed a saved state bundle.
        if (bundle == null) {
            restored = false;
        }
        // The theme is applied only without a custom theme, and then when showWelcome is set, or
        // when forceReset is set and the activity is being restored.
        if (!this.useCustomTheme && (AppFlags.showWelcome || (AppFlags.forceReset && restored))) {
            ThemeSetup.applyTheme(getAppModel(), false, false, this.themeResId, null, 8);
        }
        ReportSink repository = (ReportSink) getViewModel();
        MutableLiveData state = repository.state;
        PendingSheetObserver observerAction = new PendingSheetObserver(repository, this);
        // Both observers watch the same LiveData and are bound to this activity's lifecycle, so
        // they stop with it.
        state.observe(this, new FunctionObserver(0, observerAction));
        state.observe(this, new FunctionObserver(0, new BuilderSheetObserver(repository, this)));
        getOnBackPressedDispatcher().addCallback(this, new BackCallback(true, new ActivityAction(11, this)));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the tracker entry that onCreate added.
        ActivityTracker.instance.removeActivity(this);
        ActivityHost host = this.subscription;
        if (host != null) {
            host.dispose();
        }
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // 111 is KEYCODE_ESCAPE
        if (i != 111) {
            return super.onKeyDown(i, keyEvent);
        }
        ReportSink repository = (ReportSink) getViewModel();
        repository.getClass();
        if (!ActionDispatcher.tryUpdateValue(repository, null, true, getCollectionType(), 1) && !isBackBlocked() && !handleBackPressed()) {
            finish();
        }
        return true;
    }

    @Override
    public void onPause() {
        if (isTrackable()) {
            // Pairs with the add in onResume, so only resumed trackable activities are listeners.
            getVisibilityRegistry().listeners.remove(this);
        }
        super.onPause();
    }

    @Override
    public final void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        // Empty arrays are ignored, and arrays of different lengths throw with both sizes in the
        // message.
        if (strArr.length != 0) {
            if (strArr.length != iArr.length) {
                String s = ActionDispatcher.formatPair(strArr.length, iArr.length, "permissions size (", " != grantResults size (");
                throw new IllegalArgumentException(s.toString());
            }
            PermissionRequester requester = (PermissionRequester) (PermissionHost) ((Lazy) this.permissionRegistry).getValue();
            requester.getClass();
            if (strArr.length == iArr.length) {
                int length = strArr.length;
                for (int i2 = 0; i2 < length; i2++) {
                    String str = strArr[i2];
                    // A result of 0 (PackageManager.PERMISSION_GRANTED) counts as granted. For
                    // example, ["CAMERA"] with [0] calls each listener, newest first, with (this,
                    // "CAMERA", true).
                    boolean granted = iArr[i2] == 0;
                    ArrayList list = requester.pending.entries;
                    if (!list.isEmpty()) {
                        int size = list.size() - 1;
                        if (size >= 0) {
                            while (true) {
                                int i3 = size - 1;
                                ((PermissionListener) list.get(size)).onResult(this, str, granted);
                                if (i3 < 0) {
                                    break;
                                }
                                size = i3;
                            }
                        }
                    }
                }
                return;
            }
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isTrackable()) {
            getVisibilityRegistry().listeners.add(this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // A pending sheet meant for another kind of screen is passed back to tryUpdateValue; a
        // null sheet or one of this screen's own type is left alone.
        SheetIcon sheet = ((ReportSink) getViewModel()).getPendingSheet();
        CollectionType sheetType = null;
        if (sheet != null) {
            sheetType = sheet.type;
        }
        if (sheetType != null && sheetType != getCollectionType()) {
            ActionDispatcher.tryUpdateValue(getViewModel(), sheet, false, null, 4);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Keeps controller state 1 set only while the window has focus, for subclasses that use
        // the window helper.
        if (usesWindowHelper()) {
            if (hasFocus) {
                WindowHelper windowHelper3 = this.windowHelper;
                ((WindowControllerImpl) windowHelper3.controller).setState(1);
                return;
            }
            WindowHelper windowHelper4 = this.windowHelper;
            ((WindowControllerImpl) windowHelper4.controller).clearState(1);
        }
    }

    public boolean isBackBlocked() {
        return false;
    }

    /** The kind of screen this activity shows; a pending sheet of another kind is dropped on start. */
    public CollectionType getCollectionType() {
        return getLauncherScreen();
    }

    /** getCollectionType under the name some screens override. */
    public CollectionType getLauncherScreen() {
        return CollectionType.NONE;
    }

    /** Whether a back press may close the screen. */
    public boolean isBackEnabled() {
        return !isBackBlocked();
    }

    public final void recreateWithFade() {
        // finish runs before startActivity, so the new instance of the same class enters with the
        // fade animations while this one leaves.
        if (!this.restarting) {
            this.restarting = true;
            Intent intent = new Intent(this, getClass());
            Bundle bundle = ActivityOptions.makeCustomAnimation(this, R.anim.fade_in_delayed, R.anim.fade_out_from_top).toBundle();
            finish();
            startActivity(intent, bundle);
        }
    }

    public final ScreenManager getScreenManager() {
        // A new ScreenManager is made on each call, over the support fragment manager.
        return new ScreenManager(getSupportFragmentManager());
    }

    public final SharedPreferences getPreferences() {
        return (SharedPreferences) ((Lazy) this.preferences).getValue();
    }

    /** 1 shows the status bar, 2 hides it, 3 hides both system bars (immersive). */
    public int statusBarMode = 1;
    public boolean lightSystemBars;
    /** The scrim drawn under the status bar; hidden while the status bar is. */
    public View statusBarScrim;
    /**
     * Created on first call to popupStack.
     */
    public PopupStackImpl popups;

    /** Handles a back press; false lets the activity close. */
    public boolean handleBackPressed() {
        return false;
    }

    public boolean isOverlay() {
        return false;
    }

    /** The kind of screen shown; null for screens that ScreenType does not name. */
    public ScreenType screenType() {
        return null;
    }

    /**
     * getRootLayout, getContentContainer and getRootView all come through here, so overriding
     * getContentRoot changes all of them; the default is the android.R.id.content frame.
     */
    public ViewGroup contentRoot() {
        return getContentRoot();
    }

    /** contentRoot under the name some screens override. */
    public ViewGroup getContentRoot() {
        return (ViewGroup) findViewById(android.R.id.content);
    }

    public final WallpaperThemeManager getThemeManager() {
        return (WallpaperThemeManager) getAppModel();
    }

    /**
     * Returns the same object as getThemeManager, typed as Object.
     */
    public final Object themeManager() {
        return getThemeManager();
    }

    public final SharedPreferences preferences() {
        return getPreferences();
    }

    /** The popups open over this activity, the last one on top. */
    public final PopupStackImpl popupStack() {
        if (this.popups == null) {
            this.popups = new PopupStackImpl();
        }
        return this.popups;
    }

    public final PageNavigator pageNavigator() {
        // Resolved from this activity's Koin scope on every call; it is not cached.
        return (PageNavigator) AndroidKoinScopeExtKt.getKoinScope(this).get(ClassRef.of(PageNavigator.class), null, null);
    }

    /** Shows or hides the system bars as statusBarMode says. */
    public void applySystemBarVisibility() {
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        // Without a controller, the bars and the scrim are left as they are.
        if (controller == null) {
            return;
        }
        if (this.statusBarMode == 1) {
            controller.show(WindowInsetsCompat.Type.systemBars());
        } else if (this.statusBarMode == 2) {
            controller.hide(WindowInsetsCompat.Type.statusBars());
            controller.show(WindowInsetsCompat.Type.navigationBars());
        } else {
            // Any mode other than 1 or 2 lands here; hidden bars come back briefly when the user
            // swipes from the edge.
            controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            controller.hide(WindowInsetsCompat.Type.systemBars());
        }
        if (this.statusBarScrim != null) {
            // INVISIBLE keeps the scrim's space in the layout while hiding it.
            this.statusBarScrim.setVisibility(this.statusBarMode == 1 ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * The window's helper (made in onWindowReady, null before), which keeps the insets last applied
     * to the window; update(null) forgets them.
     */
    public final WindowHelper getWindowInsetsHelper() {
        return this.windowHelper;
    }
    /**
     * Created on first call to activityServices and then reused.
     */
    public ActivityServicesImpl activityServices;

    public final Object activityServices() {
        if (this.activityServices == null) {
            this.activityServices = new ActivityServicesImpl();
        }
        return this.activityServices;
    }

    /** True for screens drawn under the system bars, edge to edge. */
    public boolean isFullscreenEnabled() {
        return false;
    }

    /** The root view that overlays are added to. */
    public ViewGroup getRootLayout() {
        return contentRoot();
    }

    /** Rebuilds the screen from scratch, with the same fade as a theme change. */
    public final void restartUi() {
        recreateWithFade();
    }

    /** The screen named for tracking; null for screens that Screen does not name. */
    public Screen getScreenType() {
        return null;
    }

    /** The view that holds the screen's content. */
    public ViewGroup getContentContainer() {
        return contentRoot();
    }

    public ViewGroup getContainerView() {
        return getContentContainer();
    }

    /** The view group the screen's content is laid out in. */
    public ViewGroup getRootView() {
        return contentRoot();
    }
}
