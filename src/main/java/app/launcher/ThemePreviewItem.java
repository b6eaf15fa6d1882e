/*
 * Represents one theme entry in an adapter list, shown with the theme preview layout. Item
 * identity comes from the theme name, content equality checks the theme's visual and selection
 * fields, and sorting uses the position index. All the state is final and is set once by the
 * constructor.
 */
package app.launcher;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;

import dralalio.launcher.R;
import dralalio.launcher.themes.ArtistInformation;
import dralalio.launcher.themes.ThemeSettings;
import dralalio.launcher.theming.ColorPalette;
import kotlin.jvm.internal.Intrinsics;

public final class ThemePreviewItem implements AdapterItem {
    public final ColorDrawable background;
    public final NameProvider binding;
    public final ThemeIcon iconRes;
    public final Context context;
    public final ArtistInformation artistInfo;
    public final FgBgColors listener;
    public final AnyconsPalettes launcher;
    public final EnumSerializerBuilder pack;
    public final String packageName;
    public final int position;
    public final int priority;
    public final String label;
    public final boolean selected;
    public final ThemeSettings settings;
    public final ThemePalette palette;
    public final String themeName;
    public final int variant;

    public ThemePreviewItem(int i, String str, ThemeIcon themeIcon, String str2, ThemePalette themePalette, ThemeSettings themeSettings, int i2, boolean z, ColorPalette colorPalette, Context context, FgBgColors themeListener, ColorDrawable colorDrawable, NameProvider nameProvider, AnyconsPalettes themeInfoLauncher, EnumSerializerBuilder serializerBuilder, int i3, String str3) {
        this.position = i;
        this.themeName = str;
        this.iconRes = themeIcon;
        this.packageName = str2;
        this.palette = themePalette;
        this.settings = themeSettings;
        this.variant = i2;
        this.selected = z;
        this.context = context;
        this.listener = themeListener;
        this.background = colorDrawable;
        this.binding = nameProvider;
        this.launcher = themeInfoLauncher;
        this.pack = serializerBuilder;
        this.priority = i3;
        this.label = str3;
        // Artist information comes from the icon and is null when there is no icon.
        this.artistInfo = themeIcon != null ? themeIcon.artistInformation : null;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.theme_preview_item;
    }

    @Override
    public final boolean areItemsTheSame(Object obj) {
        // The cast throws ClassCastException if an item of another type is compared.
        ThemePreviewItem themePreviewItem = (ThemePreviewItem) obj;
        // An item matches another when it is the same object or has an equal theme name. Two null
        // names also match, because Intrinsics.areEqual treats null as equal to null.
        return this == themePreviewItem || Intrinsics.areEqual(this.themeName, themePreviewItem.themeName);
    }

    @Override
    public final boolean areContentsTheSame(Object obj) {
        ThemePreviewItem themePreviewItem = (ThemePreviewItem) obj;
        // Context, listener, background, launcher, priority, label, position and theme name are
        // left out of this check. For example, two items that differ only in label count as having
        // the same content.
        return Intrinsics.areEqual(this.iconRes, themePreviewItem.iconRes) && Intrinsics.areEqual(this.packageName, themePreviewItem.packageName) && Intrinsics.areEqual(this.palette, themePreviewItem.palette) && Intrinsics.areEqual(this.settings, themePreviewItem.settings) && this.variant == themePreviewItem.variant && this.selected == themePreviewItem.selected && Intrinsics.areEqual(this.binding, themePreviewItem.binding) && Intrinsics.areEqual(this.pack, themePreviewItem.pack);
    }

    @Override
    public final int compareTo(Object obj) {
        // Intrinsics.compare returns -1, 0 or 1. For positions 2 and 5 it returns -1, so lower
        // positions sort first.
        return Intrinsics.compare(this.position, ((ThemePreviewItem) obj).position);
    }
}
