package app.launcher;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * An item's options sheet over a screen: the item's icon and name at its top, its rows below. The
 * subclass fills the rows and shows the icon (it starts hidden) and the list (its container starts
 * hidden); the sheet's work runs in scope until it is closed. While it waits on an icon pick, the
 * pick is its pending request.
 */
public abstract class OptionsHolderBase extends SheetHostBase {
    /** The screen the sheet is shown over (an activity). */
    public final Context hostContext;
    /** The item's state: its session is the item. */
    public final StateFactory stateCollector;
    public final CoroutineScope scope = CoroutineScopeKt.MainScope();
    public final View iconView;
    public final TextView titleView;
    public final RecyclerView optionsList;
    public final View optionsContainer;
    /** Whether the sheet opens fully expanded. */
    public final boolean expanded;
    public final BottomSheetDialog dialog;

    /** The sheet of the item stateCollector's session is, titled title, its icon iconSizeDp wide. */
    protected OptionsHolderBase(OptionsScreen screen, StateFactory stateCollector, CoroutineDispatcherRef manager,
            CharSequence title, boolean expanded, int iconSizeDp) {
        this.hostContext = (Context) screen;
        this.stateCollector = stateCollector;
        this.expanded = expanded;
        Context context = this.hostContext;
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);
        LinearLayout sheet = new LinearLayout(context);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setPadding(0, padding, 0, padding);
        ImageView icon = new ImageView(context);
        icon.setVisibility(View.GONE);
        int size = (int) (iconSizeDp * density);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(size, size);
        iconParams.gravity = Gravity.CENTER_HORIZONTAL;
        sheet.addView(icon, iconParams);
        this.iconView = icon;
        TextView name = new TextView(context);
        name.setGravity(Gravity.CENTER);
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        name.setPadding(padding, padding / 2, padding, padding / 2);
        name.setText(title);
        name.setEnabled(false);
        sheet.addView(name, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        this.titleView = name;
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        FrameLayout container = new FrameLayout(context);
        container.setVisibility(View.GONE);
        container.addView(list);
        sheet.addView(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        this.optionsList = list;
        this.optionsContainer = container;
        showIcon();
        this.dialog = new BottomSheetDialog(context);
        this.dialog.setContentView(sheet);
        this.dialog.setOnDismissListener(d -> CoroutineScopeKt.cancel(this.scope, null));
    }

    public final void show() {
        if (this.expanded) {
            this.dialog.getBehavior().setState(com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED);
        }
        this.dialog.show();
    }

    public final void dismiss() {
        this.dialog.dismiss();
    }

    /** Shows the item as it is now: its icon as the launcher draws it (a new one picked for it). */
    public void refreshOptions() {
        showIcon();
    }

    private void showIcon() {
        AppInfo item = ((ThemeStateCollector) this.stateCollector).collector.getSession();
        Drawable icon = item.component == null ? item.icon
                : ((RowIconLoader) org.koin.java.KoinJavaComponent.get(ExpandHelper.class)).icon(item.component, item.user);
        ((ImageView) this.iconView).setImageDrawable(icon != null ? icon : item.icon);
    }
}
