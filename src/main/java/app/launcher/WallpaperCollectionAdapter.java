/*
 * Builds and publishes the flat row list for a wallpaper collection screen from three groups:
 * leading items, wallpapers grouped by category, and footer items. updateSections stamps every
 * item with a once-only SortIndex whose first argument is 1, 2 or 3 for those groups, builds one
 * WallpaperCategory per category, then publishes the list. buildItemList expands a category into
 * header, wallpapers and spacer only while its name is in selectedKeys, and shows just its
 * thumbnail otherwise. setSelected changes that set and calls refreshState, which republishes the
 * rows, rebuilds searchIndex and tells the activity's back callback whether anything is expanded.
 */
package app.launcher;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;

import dralalio.launcher.R;
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;
import dralalio.launcher.theming.wallpapers.WallpaperInfo;
import dralalio.launcher.util.SwitchCaseException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class WallpaperCollectionAdapter extends TilingScrollAdapter {
    public static final CompanionObject Companion =
        new CompanionObject();
    /**
     * Names of expanded categories in the order they were selected; each name appears at most
     * once, because setSelected adds a key only when it is absent.
     */
    public final ArrayList selectedKeys;
    public final WallpaperCollectionActivity ownerActivity;
    public final WallpaperCollectionActivity activity;
    public IconFactory headerIndex;
    public List items;
    /**
     * Typed as Object but read as a Collection; after updateSections it holds a blank SpacerItem
     * followed by the footer items.
     */
    public Object footerItems;
    /**
     * Read as a List of WallpaperCategory by buildItemList, one entry per category built in
     * updateSections.
     */
    public Object sections;
    public IconFactory itemIndex;
    /** The rows last built, searched for a category's header (TaskRunnable 23). */
    public SegmentedList searchIndex = new SegmentedList(java.util.Collections.emptyList());

    /**
     * All three lists start empty, so buildItemList yields an empty list until updateSections has
     * run.
     */
    public WallpaperCollectionAdapter(WallpaperCollectionActivity ownerActivity, WallpaperCollectionActivity activity) {
        super(SortableItem.class);
        this.ownerActivity = ownerActivity;
        this.activity = activity;
        EmptyList el = EmptyList.INSTANCE;
        this.items = el;
        this.footerItems = el;
        this.sections = el;
        this.selectedKeys = new ArrayList();
    }

    // Reads the theme colors used by the collection views.
    public static final CollectionColors resolveColors(WallpaperCollectionAdapter adapter, Context context) {
        // Array positions 0, 1 and 2 are the ripple, secondary background and on-background
        // attributes; each is checked before getColor, which falls back to 0.
        TypedArray array = context.obtainStyledAttributes(new int[]{R.attr.onBackgroundRippleColor,
                R.attr.backgroundColorSecondary, R.attr.onBackgroundColor});
        try {
            int white = ColorResources.getColor(context, R.color.white);
            TypedArrays.checkAttribute(array, 0);
            int rippleColor = array.getColor(0, 0);
            int scrim = ColorResources.getColor(context, R.color.scrim);
            TypedArrays.checkAttribute(array, 1);
            int secondaryBackground = array.getColor(1, 0);
            TypedArrays.checkAttribute(array, 2);
            int onBackground = array.getColor(2, 0);
            return new CollectionColors(white, rippleColor, scrim,
                    secondaryBackground, onBackground);
        } finally {
            // Recycled in finally so the TypedArray is released even when a check or color lookup
            // throws.
            array.recycle();
        }
    }

    /**
     * Call after selectedKeys changes; searchIndex is rebuilt from currentList only after update
     * has been called with the new rows.
     */
    public final void refreshState() {
        List items = this.buildItemList();
        ItemListUpdater.update(this, items);
        this.searchIndex = new SegmentedList(this.currentList);
        WallpaperCollectionActivity activity = this.activity;
        // With no activity only the rows are updated; otherwise hasSelection becomes true when at
        // least one category is expanded, and the update callback runs if one is set.
        if (activity != null) {
            BackCallback ifNotNull = activity.backCallback;
            ifNotNull.hasSelection = !this.selectedKeys.isEmpty();
            FunctionReferenceImpl continuationBase = ifNotNull.updateCallback;
            if (continuationBase != null) {
                ((Function0) continuationBase).invoke();
            }
        }
    }

    /**
     * Appends items, then footerItems, then each category: an expanded one adds its header, all
     * its wallpapers and its spacerItem via ThemeColors.addSpacer, any other only its thumbnail.
     * Example: categories A and B with only B selected give items, footers, A thumbnail, B header,
     * B wallpapers, B spacer.
     */
    public final List buildItemList() {
        List actionList = CollectionFactory.newList();
        actionList.addAll(this.items);
        actionList.addAll((Collection) this.footerItems);
        for (WallpaperCategory category : (List<WallpaperCategory>) this.sections) {
            if (this.selectedKeys.contains(category.name)) {
                actionList.add(category.categoryHeaderItem);
                actionList.addAll(category.wallpaperItems);
                ThemeColors.addSpacer(actionList, category.spacerItem);
            } else {
                actionList.add(category.categoryThumbnailItem);
            }
        }
        return CollectionFactory.build(actionList);
    }

    public final void setSelected(String key, boolean selected) {
        ArrayList list = this.selectedKeys;
        boolean contains = list.contains(key);
        // True only when selected differs from contains; selecting an already-selected key or
        // clearing an absent one changes nothing and skips the refresh.
        if ((!selected || !contains) && (selected || contains)) {
            if (selected) {
                list.add(key);
            } else {
                list.remove(key);
            }
            this.refreshState();
        }
    }

    @Override
    public final PreviewViewHolderBase createViewHolder(View view, int type) {
        // Maps each row layout id to its view holder and attaches that row's click action; spacers
        // get no listeners, and any other layout id throws SwitchCaseException.
        switch (type) {
            case R.layout.dialog_sheet_tile_no_selection_indicator:
                SheetTileViewHolder holder10 = new SheetTileViewHolder(this, view);
                this.attachListeners(holder10, view, new CardClickAction(3));
                return holder10;
            case R.layout.wallpaper_collection_category_header:
                CategoryHeaderViewHolder heads = new CategoryHeaderViewHolder(this, view);
                this.attachListeners(heads, view, new PendingDismissAction(this, 1));
                return heads;
            case R.layout.wallpaper_collection_category_spacer:
                return new SpacerViewHolder(view, 11);
            case R.layout.wallpaper_collection_category_thumbnail:
                CategoryThumbnailViewHolder thumb = new CategoryThumbnailViewHolder(this, view);
                this.attachListeners(thumb, view, new PendingDismissAction(this, 0));
                return thumb;
            case R.layout.wallpaper_collection_button_card:
                CardViewHolder layoutResId111 = new CardViewHolder(this, view);
                this.attachListeners(layoutResId111, view, new CardClickAction(4));
                return layoutResId111;
            case R.layout.wallpaper_collection_text_card:
                CardViewHolder layoutResId4 = new CardViewHolder(view);
                this.attachListeners(layoutResId4, view, new CardClickAction(5));
                return layoutResId4;
            case R.layout.wallpaper_collection_wallpaper_tile:
                WallpaperTileViewHolder wallpaperTile = new WallpaperTileViewHolder(this, view);
                this.attachListeners(wallpaperTile, view, new LauncherAction(22, this, wallpaperTile));
                return wallpaperTile;
            default:
                throw new SwitchCaseException(type);
        }
    }

    /**
     * Item objects passed in must have no sortIndex yet: each is stamped once and a second stamp
     * throws IllegalStateException, so passing the same items or footers again fails. Wallpapers
     * are wrapped in new WallpaperItem objects on every call, so they avoid that constraint.
     */
    public final void updateSections(List items, List wallpapers,
                                     List footerItems) {
        int i, i3, i4, i5;
        Iterator it = items.iterator();
        int footersProcessed = 0;
        while (it.hasNext()) {
            Object item = it.next();
            i = footersProcessed + 1;
            // The counter only goes negative after int overflow, which is reported instead of
            // producing a wrapped index.
            if (footersProcessed < 0) {
                CollectionFactory.throwIndexOverflow();
                throw null;
            }
            SortableItem sortableItem = (SortableItem) item;
            // Leading items get group 1 and their position, e.g. the third item gets SortIndex(1,
            // 2).
            SortIndex sortIndex = new SortIndex(1, footersProcessed);
            if (!(sortableItem.sortIndex == null)) {
                throw new IllegalStateException("sortIndex can only be set once");
            }
            sortableItem.sortIndex = sortIndex;
            footersProcessed = i;
        }
        ArrayList indexedHeaders = new ArrayList();
        // IndexedItem entries among the leading items are sorted and numbered 0, 1, 2 and so on in
        // sorted order, and itemIndex is sized to their count.
        for (Object next : items) {
            if (next instanceof IndexedItem) {
                indexedHeaders.add(next);
            }
        }
        List sortedHeaders = CollectionUtils.sorted(indexedHeaders);
        this.itemIndex = new IconFactory(sortedHeaders.size());
        Iterator headersIt = sortedHeaders.iterator();
        int headerCount = 0;
        while (headersIt.hasNext()) {
            Object headerItem = headersIt.next();
            i4 = headerCount + 1;
            if (headerCount < 0) {
                CollectionFactory.throwIndexOverflow();
                throw null;
            }
            ((IndexedItem) headerItem).setIndex(headerCount);
            headerCount = i4;
        }
        this.items = items;
        // LinkedHashMap keeps categories in the order their first wallpaper appears; each
        // wallpaper is wrapped in a WallpaperItem under its categoryName.
        LinkedHashMap groupedByCategory = new LinkedHashMap();
        for (WallpaperInfo wallpaper : (List<WallpaperInfo>) wallpapers) {
            String category = wallpaper.categoryName;
            if (!groupedByCategory.containsKey(category)) {
                groupedByCategory.put(category, new ArrayList());
            }
            Object list = groupedByCategory.get(category);
            ((List) list).add(new WallpaperItem(wallpaper, null));
        }
        List wallpaperSections = CollectionFactory.newList();
        int sectionIndex = 0;
        int sectionCount = 0;
        // Category rows share group 2 and one running counter: header, preview, each wallpaper,
        // then spacer. Example: a first category with three wallpapers gives header 0, preview 1,
        // wallpapers 2 to 4, spacer 5, and the next header starts at 6.
        for (Map.Entry entry : (List<Map.Entry>) CollectionUtils.filter(groupedByCategory.entrySet(), new IdPredicate(17))) {
            String categoryName = (String) entry.getKey();
            List categoryWallpapers = CollectionUtils.filter((List) entry.getValue(),
                new IdPredicate(18));
            // The preview tile shows the first wallpaper left after filtering.
            WallpaperItem firstWallpaper = (WallpaperItem) CollectionUtils.first(categoryWallpapers);
            int previewIndex = sectionIndex + 1;
            SwipeEndEvent categoryHeader =
                new SwipeEndEvent(categoryName, new SortIndex(2, sectionIndex));
            // Skips past the header and preview slots before numbering the wallpapers.
            sectionIndex += 2;
            SwipeEvent previewTile =
                new SwipeEvent(firstWallpaper.info,
                    new SortIndex(2, previewIndex));
            Iterator wallpapersIt = categoryWallpapers.iterator();
            while (wallpapersIt.hasNext()) {
                Object wallpaperItem = (WallpaperItem) wallpapersIt.next();
                int startIndex = sectionIndex + 1;
                SortIndex sortIndex = new SortIndex(2, sectionIndex);
                Object previousSortIndex = ((SortableItem) wallpaperItem).sortIndex;
                if (!(previousSortIndex == null)) {
                    throw new IllegalStateException("sortIndex can only be set once");
                }
                ((SortableItem) wallpaperItem).sortIndex = sortIndex;
                sectionIndex = startIndex;
            }
            // The last category gets no trailing spacer.
            SpacerItem spacerTile =
                sectionCount == groupedByCategory.size() - 1
                    ? null : new SpacerItem(categoryName,
                       new SortIndex(2, sectionIndex++));
            // Each category keeps its name, wallpapers and its prebuilt header, preview and spacer
            // rows; buildItemList picks which of them to show.
            wallpaperSections.add(new WallpaperCategory(
                categoryName, categoryWallpapers, categoryHeader, previewTile, spacerTile));
            sectionCount++;
        }
        this.sections = CollectionFactory.build(wallpaperSections);

        // Footer items get group 3 and their position, with the same overflow and set-once checks
        // as the leading items.
        Iterator it2 = footerItems.iterator();
        i3 = 0;
        while (it2.hasNext()) {
            Object next = it2.next();
            i5 = i3 + 1;
            if (i3 < 0) {
                CollectionFactory.throwIndexOverflow();
                throw null;
            }
            SortableItem sortable = (SortableItem) next;
            SortIndex sortIndex = new SortIndex(3, i3);
            if (!(sortable.sortIndex == null)) {
                throw new IllegalStateException("sortIndex can only be set once");
            }
            sortable.sortIndex = sortIndex;
            i3 = i5;
        }
        // IndexedItem footers are sorted and numbered from 0, and headerIndex is sized to their
        // count.
        ArrayList arrayList3 = new ArrayList();
        Iterator iterator7 = footerItems.iterator();
        while (iterator7.hasNext()) {
            Object next = iterator7.next();
            if (next instanceof IndexedItem) {
                arrayList3.add(next);
            }
        }
        List footerItems2 = CollectionUtils.sorted(arrayList3);
        this.headerIndex = new IconFactory(footerItems2.size());
        Iterator iterator8 = footerItems2.iterator();
        int i6 = 0;
        while (iterator8.hasNext()) {
            Object next = iterator8.next();
            int i7 = i6 + 1;
            if (i6 < 0) {
                CollectionFactory.throwIndexOverflow();
                throw null;
            }
            ((IndexedItem) next).setIndex(i6);
            i6 = i7;
        }
        List footerList = CollectionFactory.newList();
        // A blank-named SpacerItem with index -1, one below the first footer's 0, is placed before
        // the footers.
        footerList.add(new SpacerItem("", new SortIndex(3, -1)));
        footerList.addAll(footerItems);
        this.footerItems = CollectionFactory.build(footerList);

        // Publishes the rows the same way refreshState does, but leaves the activity's back
        // callback untouched.
        List list = this.buildItemList();
        ItemListUpdater.update(this, list);
        this.searchIndex = new SegmentedList(this.currentList);
    }
}
