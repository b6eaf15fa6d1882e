/*
 * Adapts a list of theme preview items for a RecyclerView and also acts as a card, delegating its
 * title, subtitle, date, selection and state to a ThemePresenter. Each item's view type is the
 * ordinal of its settings category. Both holder factories turn that number into a TextThemeMode
 * and inflate the same preview layout with the primary or the secondary inflater. Binding
 * refreshes the cards of the holder's pixel item. The constructor also creates two state flows, an
 * item callback, an item factory and a metadata cache.
 */
package app.launcher;

import android.content.SharedPreferences;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import dralalio.launcher.R;
import dralalio.launcher.theming.wallpaper.management.StyleStore;
import dralalio.launcher.theming.wallpaper.management.ThemeDefinitionLookup;

import java.time.LocalDateTime;

import kotlin.NoWhenBranchMatchedException;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ThemePickerAdapter extends ItemAdapter implements CardAdapterDelegate {
    public static final ThemePickerCompanion Companion = new ThemePickerCompanion();

    public final AppSettings settings;
    public final VariantSource variant;
    public final SharedPreferences preferences;
    public final NodeChange info;
    public final CallState callState;
    public final ThemeSource themeSource;
    public final StyleStore styleStore;
    public final ThemeDefinitionLookup themeLookup;
    public final AtAGlanceStyleController wallpaperSourceC;
    public final SerialTypeMarker serialType;
    public final ShortcutIndex shortcutIndex;
    public final ThemeFlags flags;
    public final float scale;
    public final ValueProvider2 inflaters;
    public final ItemCallback itemCallback;
    public final ItemFactory itemFactory;
    public final CacheMetadataStore cache;
    public final ContinuationLambda selector;
    public final PreviewMode previewMode;
    public final ThemePresenter presenter;
    public final ThemeStore3 pinnedStore;
    public final ThemeStore3 previewTint;

    public ThemePickerAdapter(
            AppSettings settings,
            LayoutInflater inflater,
            VariantSource variant,
            ContinuationLambda selector,
            DateTimeFormatterKey marker,
            Logger logger,
            ResourceSource wallpaperSource,
            SharedPreferences preferences,
            NodeChange info,
            CallState callState,
            ThemeSource themeSource,
            StyleStore styleStore,
            ThemeDefinitionLookup themeLookup,
            PreviewMode previewMode,
            AtAGlanceStyleController wallpaperSourceC,
            SerialTypeMarker serialTypeMarker,
            ShortcutIndex shortcutIndex,
            ThemeFlags themeFlags
    ) {
        super(ThemePreviewItem.class);
        // usesStableIds returns only a constant, which is why it can be asked here before any
        // field is assigned.
        setHasStableIds(usesStableIds());
        // Built before the other fields; every card method below reads this presenter.
        this.presenter = new ThemePresenter(marker, logger);

        this.settings = settings;
        this.variant = variant;
        this.selector = selector;
        this.preferences = preferences;
        this.info = info;
        this.callState = callState;
        this.themeSource = themeSource;
        this.styleStore = styleStore;
        this.themeLookup = themeLookup;
        this.previewMode = previewMode;
        this.wallpaperSourceC = wallpaperSourceC;
        this.serialType = serialTypeMarker;
        this.shortcutIndex = shortcutIndex;
        this.flags = themeFlags;
        // The pinned flow starts at 0, and the tint flow starts at a PaddingValues whose first
        // component is 1.0 and the rest zero.
        this.pinnedStore = StateFlowKt.MutableStateFlow(0);
        this.previewTint = StateFlowKt.MutableStateFlow(new PaddingValues(1.0f, 0.0f, 0.0f, 0, 0, 0));
        this.scale = 1.0f;
        if (DeviceBrandChecker.isBrand("google") && StringsKt.contains(Build.MODEL, "pixel", true)) {
        }

        // Bundles the given inflater with the layout values from wallpaperSource. The holder
        // factories take its primary or secondary member.
        this.inflaters = new ValueProvider2(
                inflater,
                wallpaperSource.previewLayout,
                wallpaperSource.defaultLayout,
                wallpaperSource.header,
                wallpaperSource.footer,
                wallpaperSource.divider,
                wallpaperSource.spacing,
                wallpaperSource.padding
        );
        this.itemCallback = new ItemCallback(this);
        this.itemFactory = new ItemFactory();
        // Needs settings and shortcutIndex, which are assigned above; moving this line before
        // those assignments would pass nulls.
        this.cache = new CacheMetadataStore(this.settings, this.shortcutIndex);
    }

    @Override
    public String formatDate(boolean fallbackNow) {
        // The argument is passed on to the presenter, while getSubtitle
        // asks with true.
        return this.presenter.formatDate(fallbackNow);
    }

    @Override
    public InfoState getState() {
        // The presenter's state must be an InfoState, or this cast throws ClassCastException.
        return (InfoState) this.presenter.state;
    }

    @Override
    public int getItemType(ListItem item) {
        // The returned int becomes the viewType of the factory methods, so each category ordinal
        // must also be a valid TextThemeMode index.
        return ((ThemePreviewItem) item).settings.category.ordinal();
    }

    public boolean usesStableIds() {
        return true;
    }

    @Override
    public Item onCreateViewHolder(ViewGroup parent, int viewType) {
        TextThemeMode mode = (TextThemeMode) TextThemeMode.ENTRIES.get(viewType);
        ValueProvider2 inflaters = this.inflaters;
        LayoutInflater inflater;
        // Kotlin enum entries are listed in declaration order, so viewType 0 selects the primary
        // inflater and 1 the secondary. Any mode with a higher ordinal throws.
        switch (mode.ordinal()) {
            case 0:
                inflater = inflaters.primary;
                break;
            case 1:
                inflater = inflaters.secondary;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // attachToRoot is false because the RecyclerView adds the holder's view itself.
        View v = inflater.inflate(R.layout.theme_preview_item, parent, false);
        return new ThemePreviewViewHolder(this, v, inflater);
    }

    @Override
    public String getTitle() {
        return this.presenter.getTitle();
    }

    @Override
    public String getSubtitle() {
        return this.presenter.formatDate(true);
    }

    @Override
    public boolean isSelected() {
        return this.presenter.isSelected();
    }

    @Override
    public LocalDateTime getTrialStart() {
        // Answers with the presenter's current time rather than any stored start value.
        return this.presenter.getNow();
    }

    @Override
    public RecyclerViewHolderBase onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        // Repeats onCreateViewHolder's mapping from view type to inflater, so both must change
        // together.
        TextThemeMode mode = (TextThemeMode) TextThemeMode.ENTRIES.get(viewType);
        ValueProvider2 inflaters = this.inflaters;
        LayoutInflater inflater;
        switch (mode.ordinal()) {
            case 0:
                inflater = inflaters.primary;
                break;
            case 1:
                inflater = inflaters.secondary;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        View v = inflater.inflate(R.layout.theme_preview_item, parent, false);
        return new ThemePreviewViewHolder(this, v, inflater);
    }

    @Override
    public RecyclerViewHolderBase onCreateViewHolderFromView(View convertView, int viewType) {
        // Holders are never built from an existing view; any caller of this path gets an
        // exception.
        throw new IllegalStateException("Not used");
    }

    @Override
    public boolean bindHolder(Item holder) {
        // Both factories create ThemePreviewViewHolder, so the cast holds for holders this adapter
        // made. The method reports success in every case.
        ThemePreviewViewHolder themeHolder = (ThemePreviewViewHolder) holder;
        InnerEntryPixel pixelItem = themeHolder.pixelItem;
        pixelItem.refreshCards();
        return true;
    }
}
