package app.launcher;

import android.content.SharedPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The icon-size slider of the icon settings sheet: stores each new percentage, also as the edited theme's. */
public final class IconSizeSliderAction implements Function2<Object, Object, Object> {
    public final IconPage iconPage;

    public IconSizeSliderAction(IconPage iconPage) {
        this.iconPage = iconPage;
    }

    @Override
    public final Object invoke(Object details, Object percentage) {
        SharedPreferences.Editor editor = iconPage.prefs.edit();
        editor.putInt("dralalio.launcher.key.ICON_SIZE_PERCENTAGE", ((Integer) percentage).intValue());
        editor.apply();
        IconPackApplying.keepInTheme(icon -> new UiConfig(icon.pack, (Integer) percentage, icon.shape));
        return Unit.INSTANCE;
    }
}
