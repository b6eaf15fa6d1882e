package app.launcher;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * A sheet shown on a screen (its SheetHost, which is the screen's activity): the sheet it shows,
 * the renderer that animates it and its style. The views are laid out by the subclass in the
 * screen's container; once they are laid out onGlobalLayout runs.
 */
public abstract class LauncherDialog extends Dialog implements ViewTreeObserver.OnGlobalLayoutListener {
    public final SheetHost host;
    /** The sheet this dialog shows. */
    public final SheetIcon sheet;
    /** Animates the dialog's views (a ViewRenderer). */
    public final Object renderer;

    public LauncherDialog(SheetHost host, SheetIcon sheet, Object renderer) {
        super((Context) host);
        this.host = host;
        this.sheet = sheet;
        this.renderer = renderer;
    }

    /** The root view of the sheet, added to the host's container. */
    public abstract ViewGroup getSheetRoot();

    public abstract int getStyle();

    @Override
    public void onGlobalLayout() {
    }
}
