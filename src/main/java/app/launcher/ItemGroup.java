package app.launcher;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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
        // A snapshot: the home group's list it is made from changes in place when widgets come or go.
        this.widgets = new java.util.ArrayList(widgets);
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
        if (!(view instanceof ViewGroup)) {
            return;
        }
        // The row shows the stack's widgets one below the other, each in a view of the live
        // widget host, kept by the host so that a rebind moves each widget's view (and its state)
        // into the new row; a widget whose id is not bound (no info, as after a restore) shows the
        // tap-to-restore placeholder, a tap binds its provider anew; a long press on either is the
        // widget's item menu.
        ViewGroup row = (ViewGroup) view;
        row.removeAllViews();
        LinearLayout column = new LinearLayout(view.getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        WidgetBinder binder = (WidgetBinder) b.ContextKeys.getKoinApplication().get(ClassRef.of(WidgetBinder.class), null, null);
        WidgetHost widgetHost = binder.getHost();
        AppWidgetManager manager = binder.getAppWidgetManager();
        for (Object widget : widgets) {
            int id = ((WidgetEntry) widget).id.appWidgetId;
            AppWidgetProviderInfo info = manager != null ? manager.getAppWidgetInfo(id) : null;
            if (widgetHost != null && info != null) {
                View widgetView = widgetHost.views.get(id);
                if (widgetView == null) widgetHost.views.put(id, widgetView = widgetHost.createView(view.getContext(), id, info));
                else ((ViewGroup) widgetView.getParent()).removeView(widgetView);
                widgetView.setOnLongClickListener(v -> binder.showMenu(v, id) != null);
                column.addView(widgetView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            } else if (info == null) {
                RestoreFailedWidgetView placeholder = new RestoreFailedWidgetView(view.getContext());
                placeholder.bind(new WidgetState(view.getContext().getString(dralalio.launcher.R.string.backup_widget_failed_to_restore)));
                placeholder.setOnClickListener(v -> binder.restoreWidget(id));
                placeholder.setOnLongClickListener(v -> binder.showMenu(v, id) != null);
                column.addView(placeholder, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        row.addView(column, ViewGroup.LayoutParams.MATCH_PARENT, fillScreen ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** Another stack is the same only with the same widgets, padding and fill; else its row is bound again. */
    @Override
    public boolean isSameType(ViewType other) {
        return super.isSameType(other) && other instanceof ItemGroup && widgets.equals(((ItemGroup) other).widgets)
                && padding == ((ItemGroup) other).padding && fillScreen == ((ItemGroup) other).fillScreen;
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
