/*
 * Shows the empty-themes screen. onCreate picks the black or default theme from the app settings
 * and lays the content out behind transparent system bars. It then looks up the guidelines and
 * three buttons and gives each button a ThemesClickListener with its own index. A TaskDispatcher
 * receives the root's window insets. childActivityLaunched survives recreation through the saved
 * state, and when it is set, onResume launches a coroutine in the activity's scope.
 */
package dralalio.launcher.themes;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Guideline;

import app.launcher.ActivityScopeProvider;
import b.ContextKeys;
import app.launcher.BaseActivity;
import app.launcher.CollectionType;
import app.launcher.CoroutineBuilders;
import app.launcher.ThemeRepository;
import org.koin.java.KoinJavaComponent;
import common.NoThemesCompanion;
import common.ScreenBackgroundDrawable;
import app.launcher.SuspendLambdaBody;
import app.launcher.TaskDispatcher;
import app.launcher.ThemesClickListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import dralalio.launcher.R;
import dralalio.launcher.screen.CustomExtendedFab;
import dralalio.launcher.theming.WallpaperThemeManager;

import com.google.android.material.button.MaterialButton;


/**
 * Screen shown when there are no themes yet: offers to pick a ready-made theme or to create
 * an own one.
 */
public final class NoThemesActivity extends BaseActivity {

    public static final NoThemesCompanion Companion = new NoThemesCompanion();
    public ViewGroup rootView;
    public Guideline bottomGuideline;
    public Guideline topGuideline;
    public MaterialButton backButton;
    public CustomExtendedFab pickReadyMadeThemeButton;
    public MaterialButton createOwnThemeButton;
    /**
     * Reported through getLauncherScreen as the screen this activity stands for.
     */
    public final CollectionType launcherScreen = CollectionType.THEMES;
    public final boolean backEnabled = true;
    public boolean childActivityLaunched;

    /**
     * Koin's inject returns a Lazy, so the ThemeRepository is resolved only when first read.
     */
    public final Object lazyDelegate;

    public NoThemesActivity() {
        this.lazyDelegate = KoinJavaComponent.inject(ThemeRepository.class);
    }

    @Override
    public final ViewGroup getContentRoot() {
        // Stays null until onCreate has found the root view.
        ViewGroup root = this.rootView;
        if (root == null) {
            root = null;
        }

        return root;
    }

    @Override
    public final boolean isBackEnabled() {
        return this.backEnabled;
    }

    @Override
    public final CollectionType getLauncherScreen() {
        return this.launcherScreen;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fresh start has no bundle, so the flag begins false. A recreated activity gets back
        // the value saved in onSaveInstanceState.
        this.childActivityLaunched =
                savedInstanceState != null
                        ? savedInstanceState.getBoolean("child_activity_launched")
                        : false;
        // Must run before setContentView so the inflated views pick up the chosen theme.
        this.setTheme(
                ((WallpaperThemeManager) this.getAppModel()).themeHelper.settings.useBlackAsDarkTheme
                        ? R.style.DefaultTheme_Black
                        : R.style.DefaultTheme);
        // Applied with force true, so the overlay's attributes replace those already set by the
        // base theme.
        this.getTheme().applyStyle(R.style.ThemeOverlay_SystemBars_Transparent_DarkBackground, true);
        // Light status bar off keeps the system icons light over the dark background.
        ContextKeys.setLightStatusBar(this.getWindow(), false);
        // The dark screen draws behind the system bars; their insets reach the root's guidelines.
        WindowCompat.setDecorFitsSystemWindows(this.getWindow(), false);
        // Inflates the layout; every findViewById below depends on it.
        this.setContentView(R.layout.no_themes_activity);
        ViewGroup root = (ViewGroup) this.findViewById(R.id.root_view);
        this.rootView = root;
        if (root == null) {
            root = null;
        }

        root.setBackground(new ScreenBackgroundDrawable(this));
        this.topGuideline = (Guideline) this.findViewById(R.id.guideline_top);
        this.bottomGuideline = (Guideline) this.findViewById(R.id.guideline_bottom);
        this.backButton = (MaterialButton) this.findViewById(R.id.button_back);
        this.pickReadyMadeThemeButton = (CustomExtendedFab) this.findViewById(R.id.button_pick_ready_made_theme);
        this.createOwnThemeButton = (MaterialButton) this.findViewById(R.id.button_create_own_theme);
        root = this.rootView;
        if (root == null) {
            root = null;
        }

        // The root's insets go to this listener, which holds the activity.
        ViewCompat.setOnApplyWindowInsetsListener(root, new TaskDispatcher(11, this));
        MaterialButton back = this.backButton;
        if (back == null) {
            back = null;
        }

        // The three buttons share one listener class and differ only by the index 0, 1 or 2 passed
        // with the activity.
        back.setOnClickListener(new ThemesClickListener(this, 0));
        CustomExtendedFab pickReadyMade = this.pickReadyMadeThemeButton;
        if (pickReadyMade == null) {
            pickReadyMade = null;
        }

        pickReadyMade.setOnClickListener(new ThemesClickListener(this, 1));
        MaterialButton createOwn = this.createOwnThemeButton;
        if (createOwn == null) {
            createOwn = null;
        }

        createOwn.setOnClickListener(new ThemesClickListener(this, 2));
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.childActivityLaunched) {
            // Runs only when the restored or current flag says a child activity was launched.
            CoroutineBuilders.launch(ActivityScopeProvider.getScope(this), null, 0, new SuspendLambdaBody(this, null, 19), 3);
        }

    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same key that onCreate reads, so the flag survives recreation.
        outState.putBoolean("child_activity_launched", this.childActivityLaunched);
    }

}
