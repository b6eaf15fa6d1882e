package app.launcher;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays a settings page's list out under its toolbar once the toolbar's height is known, the first
 * time the list is laid out: rows are clipped from halfway down the toolbar and start below it.
 */
public final class LayoutChangeListener2 implements View.OnLayoutChangeListener {
    public final SettingsScreen screen;
    public final RecyclerView list;
    public final int kind;

    public LayoutChangeListener2(SettingsScreen screen, RecyclerView list, int kind) {
        this.screen = screen;
        this.list = list;
        this.kind = kind;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop,
            int oldRight, int oldBottom) {
        view.removeOnLayoutChangeListener(this);
        int height = screen.toolbarBackground.getHeight();
        list.setClipBounds(new Rect(0, height / 2, list.getWidth(), Integer.MAX_VALUE));
        list.setPadding(list.getPaddingLeft(), height + list.getPaddingTop(), list.getPaddingRight(), list.getPaddingBottom());
        list.scrollToPosition(0);
    }
}
