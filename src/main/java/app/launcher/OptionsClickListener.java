package app.launcher;

import android.view.View;

import dralalio.launcher.ui.HomeActivity;

/**
 * A tap on an options sheet's header: kind 0 its icon, which opens the icon pick for the item
 * (IconPickerSheet); kind 1 its name, which closes the sheet for the item's rename sheet.
 */
public final class OptionsClickListener implements View.OnClickListener {
    public final ItemOptionsHolder holder;
    public final int kind;

    public OptionsClickListener(ItemOptionsHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (this.kind == 0) {
            IconPickerSheet.show(this.holder);
            return;
        }
        AppInfo item = this.holder.itemModel;
        App app = new App(item.component, String.valueOf(item.label), true);
        if (!item.user.equals(android.os.Process.myUserHandle())) {
            app.user = item.user;
        }
        this.holder.dismiss();
        ((HomeActivity) this.holder.hostContext).getHomeListController().showRenameSheet(app);
    }
}
