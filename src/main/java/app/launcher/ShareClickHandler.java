/*
 * Runs one of three launch actions for an icon pack when invoked as a four-argument click handler.
 * The action is selected by the type code fixed at construction. Each action hands the launcher a
 * string derived from the pack's type field.
 */
package app.launcher;

import kotlin.jvm.functions.Function4;
import android.os.Bundle;
import android.view.View;

public final class ShareClickHandler implements Function4 {
    public final int type;
    public final IconPackInfo2 iconPack;
    public final DragHandler launcher;

    /**
     * This constructor always sets type 2, which falls to the default branch and builds a SHORTCUT
     * share intent.
     */
    public ShareClickHandler(IconPackInfo2 iconPack, DragHandler launcher) {
        this.type = 2;
        this.iconPack = iconPack;
        this.launcher = launcher;
    }

    public ShareClickHandler(DragHandler launcher, IconPackInfo2 iconPack, int type) {
        this.type = type;
        this.launcher = launcher;
        this.iconPack = iconPack;
    }

    @Override
    public final Object invoke(Object o, Object o2, Object o3, Object o4) {
        int i = this.type;
        ShareInfo info = (ShareInfo) o;
        View view = (View) o2;
        ViewType viewType = (ViewType) o3;
        Bundle bundle = (Bundle) o4;
        // 0 builds a link with SHARE, 1 launches the raw package string unchanged, and any other
        // value builds a link with SHORTCUT.
        switch (i) {
            case 0: {
                String packPackage = this.iconPack.type;
                IconPackCompanion companion = IconPackInfo2.Companion;
                companion.getClass();
                String link = IconPackCompanion.getShareIntent(packPackage, IconPackInfo2.SHARE);
                this.launcher.launch(link);
                break;
            }
            case 1: {
                String packPackage = this.iconPack.type;
                this.launcher.launch(packPackage);
                break;
            }
            default: {
                String packPackage = this.iconPack.type;
                IconPackCompanion companion = IconPackInfo2.Companion;
                companion.getClass();
                String link = IconPackCompanion.getShareIntent(packPackage, IconPackInfo2.SHORTCUT);
                this.launcher.launch(link);
                break;
            }
        }
        return UnitValue.INSTANCE;
    }
}
