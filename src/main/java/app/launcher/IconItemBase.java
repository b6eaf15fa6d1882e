package app.launcher;

import android.view.View;

/** A list row that shows an app with an icon. */
public abstract class IconItemBase {
    public final int viewType;
    public final AppInfo item;
    public final long id;
    public final SectionContent parent;
    public final int flags;

    public IconItemBase(int viewType, AppInfo item, long id, SectionContent parent, int flags) {
        this.viewType = viewType;
        this.item = item;
        this.id = id;
        this.parent = parent;
        this.flags = flags;
    }

    public void onTap(SelectionState selection, BaseViewHolder holder, View view) {
    }

    public void bindViewHolder(BaseViewHolder holder) {
    }
}
