package app.launcher;

import android.content.pm.PackageManager;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

/**
 * A pack row of the icon settings sheet (pack null: the default icons). Kind 5 is the row's icon,
 * which the sheet loads as (sheet, image view, continuation): the pack app's own icon (none for the
 * default). Kind 0 is the row's check handler (options, view, checked): a checked row's pack is
 * applied.
 */
public final class PackChooserAction implements Function3 {
    public final IconPage page;
    public final NameProvider pack;
    public final int kind;

    public PackChooserAction(IconPage page, NameProvider pack, int kind) {
        this.page = page;
        this.pack = pack;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object first, Object second, Object third) {
        if (third instanceof Continuation) {
            if (!(pack instanceof IconPackInfo)) {
                return null;
            }
            try {
                return page.context.getPackageManager().getApplicationIcon(((IconPackInfo) pack).packageName);
            } catch (PackageManager.NameNotFoundException e) {
                return null;
            }
        }
        if (Boolean.TRUE.equals(third)) {
            page.choose(pack);
        }
        return UnitValue.INSTANCE;
    }
}
