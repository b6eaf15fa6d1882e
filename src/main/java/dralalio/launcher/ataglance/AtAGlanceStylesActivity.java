package dralalio.launcher.ataglance;

import androidx.core.view.ViewCompat;
import java.util.List;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.ContextThemeWrapper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.launcher.AppSettings;
import app.launcher.LauncherSuspendLambda2;
import app.launcher.Navigator;
import app.launcher.ChipGroupHolder;
import app.launcher.WindowUtils;
import app.launcher.CollectionFactory;
import common.StylePreviewHelper;
import app.launcher.AbstractGenericBase;
import app.launcher.BaseActivity;
import app.launcher.AtAGlanceAdapter;
import app.launcher.TextThemeMode;
import app.launcher.ResultKt;
import app.launcher.ThemeColors;
import app.launcher.StylesViewModel;
import app.launcher.ClassRef;
import app.launcher.ActivityCompanion;
import app.launcher.RubberBandConfig;
import app.launcher.RubberBandEdgeEffectFactory;
import common.CloseableUtils;
import app.launcher.CollectionType;
import app.launcher.AnyconsPalettes;
import app.launcher.AppFlags;

import dralalio.launcher.R;
import dralalio.launcher.theming.WallpaperThemeManager;
import dralalio.launcher.ui.MotionLayoutRubberBandChild;
import dralalio.launcher.ui.RubberBandLayout;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

public final class AtAGlanceStylesActivity
    extends BaseActivity {

    public static final ActivityCompanion Companion = new ActivityCompanion();
    public final CollectionType screen = CollectionType.AT_A_GLANCE_STYLES;
    public final StylesViewModel viewModel = (StylesViewModel) AndroidKoinScopeExtKt.getKoinScope(this)
            .get(ClassRef.of(StylesViewModel.class), null, null);
    public ViewGroup rootView;
    public RecyclerView recyclerView;

    @Override
    public final ViewGroup getRootView() {
        ViewGroup viewGroup = this.rootView;
        return viewGroup == null ? null : viewGroup;
    }

    @Override
    public final CollectionType getLauncherScreen() {
        return this.screen;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The theme is chosen before setContentView, because views inflated afterwards read their
        // attributes from it.
        setTheme(((WallpaperThemeManager) getThemeManager()).getUseBlackAsDarkTheme() ?
                R.style.DefaultTheme_Black :
                R.style.DefaultTheme);
        WindowUtils.setLightStatusBarIcons(getWindow(), false);
        setContentView(R.layout.at_a_glance_styles_activity);
        this.rootView = (ViewGroup) findViewById(R.id.root_view);
        RubberBandLayout container = (RubberBandLayout) findViewById(R.id.rubber_band_layout);
        MotionLayoutRubberBandChild motionLayout = (MotionLayoutRubberBandChild) findViewById(R.id.motion_layout);
        TextView headerTextView = (TextView) findViewById(R.id.header_text_view);
        SpannableStringBuilder headerBuilder = new SpannableStringBuilder();
        // The icon span is inserted ahead of the existing header text, so the layout text stays
        // the label and only gains a leading icon tinted with primaryColor.
        ResultKt.appendDrawableSpan(headerBuilder, this, getDrawable(R.drawable.ic_ip_act_niagara_pro), R.attr.primaryColor, false);
        headerBuilder.append(headerTextView.getText());
        headerTextView.setText(headerBuilder);
        this.recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // Children are left unclipped so previews can draw past their bounds while the list
        // stretches.
        this.recyclerView.setClipChildren(false);
        // The motion layout and the list's edge effect both drive the same rubber-band container,
        // so overscroll from either side moves it together.
        motionLayout.setRubberBandLayout(container);
        RecyclerView recyclerView2 = this.recyclerView;
        if (recyclerView2 == null) {
            recyclerView2 = null;
        }
        // The list's size is treated as independent of its content, which lets it skip relayout
        // when items change.
        recyclerView2.setHasFixedSize(true);
        RecyclerView recyclerView3 = this.recyclerView;
        if (recyclerView3 == null) {
            recyclerView3 = null;
        }
        recyclerView3.setEdgeEffectFactory(new RubberBandEdgeEffectFactory(container));
        // The config is attached to the motion layout's lifetime through CloseableUtils rather
        // than held here.
        CloseableUtils.attach(motionLayout, new RubberBandConfig(0));
        ViewGroup viewGroup = this.rootView;
        // Insets are applied to the root; the holder also receives the header view.
        ViewCompat.setOnApplyWindowInsetsListener(viewGroup == null ? null : viewGroup, new ChipGroupHolder(0, headerTextView, this));
        // The caller may override the fallback color family; when the extra is absent the current
        // Material You fallback family is used.
        int intExtra = getIntent().getIntExtra("arg_material_you_fallback_color_family", ((WallpaperThemeManager) getThemeManager()).themeResId());
        Intent intent = getIntent();
        // Newer platform versions use the typed getter
        boolean useTypedGetter = AppFlags.atLeastSdk33;
        AnyconsPalettes anyconsPalettes = (AnyconsPalettes) (useTypedGetter ?
                intent.getParcelableExtra("arg_combined_anycons_palettes", AnyconsPalettes.class) :
                intent.getParcelableExtra("arg_combined_anycons_palettes"));
        // A missing or null palettes extra falls back to the palette currently held by the theme
        // manager, so the screen still previews without caller input.
        AnyconsPalettes anyconsPalettes2 = anyconsPalettes == null ? AnyconsPalettes.of(((WallpaperThemeManager) getThemeManager()).getThemeColorPalette()) : anyconsPalettes;
        // Previews are drawn through this wrapper, so they follow the requested color family and
        // the current light or dark text mode rather than the activity theme.
        ContextThemeWrapper createWrapper = ThemeColors.themedContext(this, intExtra, ((WallpaperThemeManager) getThemeManager()).isDarkTheme() ?
                TextThemeMode.DARK :
                TextThemeMode.LIGHT);
        // List order is the order the styles are shown, so reordering these entries reorders the
        // picker; the list is wrapped unmodifiable before it reaches the adapter.
        List actionList = CollectionFactory.newList();
        actionList.add(DefaultsHolder.Key);
        actionList.add(new NoClockStyle$Serialized());
        actionList.add(DefaultsHolder.Light);
        actionList.add(DefaultsHolder.Dark);
        actionList.add(DefaultsHolder.Default);
        actionList.add(DefaultsHolder.Tint);
        actionList.add(DefaultsHolder.Alpha);
        actionList.add(DefaultsHolder.Style);
        actionList.add(DefaultsHolder.Weight);
        actionList.add(DefaultsHolder.Shape);
        actionList.add(DefaultsHolder.Extra);
        actionList.add(DefaultsHolder.Large);
        actionList.add(DefaultsHolder.Small);
        actionList.add(ColorSlot.Key);
        actionList.add(ColorSlot.Light);
        actionList.add(ColorSlot.Dark);
        actionList.add(ColorSlot.Default);
        actionList.add(ColorSlot.Tint);
        actionList.add(ColorSlot.Alpha);
        actionList.add(ClockStyles.Key);
        actionList.add(ClockStyles.Dark);
        actionList.add(ClockStyles.Light);
        actionList.add(ClockStyles.Default);
        actionList.add(ClockStyles.Tint);
        actionList.add(ClockStyles.Alpha);
        actionList.add(ClockStyles.Style);
        actionList.add(ClockStyles.Weight);
        actionList.add(ClockStyles.Large);
        actionList.add(ClockStyles.Shape);
        actionList.add(ClockStyles.Extra);
        actionList.add(ClockStyles.Small);
        actionList.add(ClockStyles.Medium);
        actionList.add(ClockStyles.Bold);
        actionList.add(ClockStyles.Italic);
        actionList.add(ClockStyles.Outline);
        actionList.add(ClockStyles.Shadow);
        actionList.add(CompactStyles.Key);
        actionList.add(CompactStyles.Light);
        actionList.add(CompactStyles.Dark);
        actionList.add(CompactStyles.Default);
        actionList.add(LayeredStyles.Key);
        actionList.add(LayeredStyles.Light);
        actionList.add(LayeredStyles.Dark);
        actionList.add(LayeredStyles.Default);
        actionList.add(LayeredStyles.Tint);
        actionList.add(LayeredStyles.Alpha);
        actionList.add(LayeredStyles.Style);
        actionList.add(LayeredStyles.Large);
        actionList.add(MinimalStyles.Key);
        actionList.add(MinimalStyles.Light);
        actionList.add(MinimalStyles.Dark);
        actionList.add(MinimalStyles.Default);
        List styles = CollectionFactory.build(actionList);
        AppSettings appSettings = CloseableUtils.settingsFor(this);
        // The helper is shared by all rows and passed to the adapter.
        StylePreviewHelper previewHelper = new StylePreviewHelper(this, null, 8);
        StylesViewModel stylesViewModel = this.viewModel;
        // The adapter receives these view model members directly, so selections made in the list
        // land in state held by the view model.
        AtAGlanceAdapter adapter = new AtAGlanceAdapter(appSettings, createWrapper, anyconsPalettes2, styles, previewHelper, stylesViewModel.Key, stylesViewModel.Light, stylesViewModel.Dark, stylesViewModel.Default, stylesViewModel.Tint, stylesViewModel.Alpha, stylesViewModel.Style);
        RecyclerView recyclerView4 = this.recyclerView;
        if (recyclerView4 == null) {
            recyclerView4 = null;
        }
        recyclerView4.setAdapter(adapter);
        // A style applied from the list is logged, reported and leads home (kind 8).
        adapter.setOnApplied(new LauncherSuspendLambda2(this, null, 8));
    }

    /** The app's settings, which hear that a style was applied. */
    public final AppSettings settings() {
        return CloseableUtils.settingsFor(this);
    }

    public final Navigator launcherNavigator() {
        return new Navigator(this);
    }
}
