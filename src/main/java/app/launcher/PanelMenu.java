package app.launcher;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;

/** A window panel's options menu: appcompat's menu builder, whose root menu is the panel's. */
public class PanelMenu extends MenuBuilder {
    public PanelMenu(Context context) {
        super(context);
    }
}
