package app.launcher;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * The home list's widget stack: its widgets, shown as one full-width row below the top padding,
 * optionally filling the screen.
 */
public final class ItemGroup extends ViewType implements HomeItem {
    public static final int VIEW_TYPE = 30;

    public final List widgets;
    public final int padding;
    public final boolean fillScreen;
    public final HomeFragment section;
    public final HomeFragment host;
    public final Object widgetBackup;
    public final HomeRank rank = new HomeRank(HomeRank.SLOT_WIDGETS, 0);

    public ItemGroup(List widgets, int padding, boolean fillScreen, HomeFragment section, HomeFragment host, Object widgetBackup) {
        super(VIEW_TYPE);
        this.widgets = widgets;
        this.padding = padding;
        this.fillScreen = fillScreen;
        this.section = section;
        this.host = host;
        this.widgetBackup = widgetBackup;
    }

    /** Places the stack below the top padding; with fillScreen it takes the list's height. */
    @Override
    public void onBind(BaseViewHolder holder) {
        View view = holder.itemView;
        view.setPadding(view.getPaddingLeft(), padding, view.getPaddingRight(), view.getPaddingBottom());
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            params.height = fillScreen ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
            view.setLayoutParams(params);
        }
        updateVisibility(holder);
    }

    @Override
    public int getSpanCount() {
        return 12;
    }

    @Override
    public Rank getRank() {
        return rank;
    }
}
