/*
 * Decides whether a user's current theme settings still match one of the free predefined themes.
 * The constructor builds, once, a map from each theme's unit id, wrapped in WallpaperIds, to the
 * entries that share it, in PredefinedThemes order. matches then looks up the settings' wallpaper
 * id and accepts the first entry whose style, font and icon pack each equal the entry's or are not
 * custom choices.
 */
package app.launcher;

import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig;
import dralalio.launcher.themes.PredefinedThemes;
import dralalio.launcher.themes.PredefinedThemesFont$Default;
import dralalio.launcher.themes.PredefinedThemesFont$Pro;
import dralalio.launcher.themes.ThemeDefinition;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class ThemeMatcher {

    public final ThemeRepository themeRepo;
    /**
     * Filled by the constructor and only read afterwards, so lookups depend on WallpaperIds
     * equality and matches must build its key the same way.
     */
    public final LinkedHashMap<WallpaperIds, List<ThemeEntry>> groups;

    public ThemeMatcher(
            ThemeUnitFactory temperatureConverter,
            ThemeRepository themeRepo
    ) {
        this.themeRepo = themeRepo;
        List<ThemeDefinition> allThemes = PredefinedThemes.themes;
        List<ThemeDefinition> themes = new ArrayList<>();
        ListIterator<ThemeDefinition> iterator = allThemes.listIterator(0);
        while (iterator.hasNext()) {
            ThemeDefinition theme = iterator.next();
            // Only themes flagged isFreeTheme are kept, so no other theme can ever match.
            if (theme.isFreeTheme) {
                themes.add(theme);
            }
        }

        List<ThemeEntry> entries = new ArrayList<>();
        for (ThemeDefinition it : themes) {
            ThemeEntry entryOrNull;
            ThemeUnit unit = ThemeUnitFactory.create(it);
            ThemeFontRef fontRef = it.font;
            FontOption fontOption;
            // The default and pro markers map to their singleton options, and a remote font
            // becomes a new option wrapping its value. Any other kind of font throws
            // NoWhenBranchMatchedException and ends construction.
            if (Intrinsics.areEqual(fontRef, PredefinedThemesFont$Default.INSTANCE)) {
                fontOption = DefaultFontOption.instance;
            } else if (Intrinsics.areEqual(fontRef, PredefinedThemesFont$Pro.INSTANCE)) {
                fontOption = NeoFontOption.INSTANCE;
            } else {
                if (!(fontRef instanceof RemoteFontWrapper)) {
                    throw new NoWhenBranchMatchedException();
                }
                fontOption = new RemoteFontOption(((RemoteFontWrapper) fontRef).value);
            }
            String str = it.anyconsConfig;
            Object res = AnyconsPackFactory.createPack(str);
            LazyFactory.validate(res);
            // When getErrorOrNull finds an error in the pack result, the theme is skipped, and
            // only error-free results become entries.
            Throwable th = ErrorUtilsKt.getErrorOrNull(res);
            if (th == null) {
                entryOrNull = new ThemeEntry(unit, it.atAGlanceStyleId, fontOption, (AnyconsConfig) res);
            } else {
                //noinspection unused
                Exception e = (Exception) th;
                entryOrNull = null;
            }
            if (entryOrNull != null) {
                entries.add(entryOrNull);
            }
        }

        // Group the entries by the id of their unit, keeping insertion order
        LinkedHashMap<WallpaperIds, List<ThemeEntry>> grouped = new LinkedHashMap<>();

        for (ThemeEntry entry : entries) {
            String str2 = entry.unit.id();

            WallpaperIds key = new WallpaperIds(str2);

            List<ThemeEntry> group = grouped.get(key);
            // The first entry for a key creates its list and later ones append in order; for
            // example, two themes sharing unit id "x" give one key with a two-entry list.
            if (group == null) {
                group = new ArrayList<>();
                grouped.put(key, group);
            }

            group.add(entry);
        }
        this.groups = grouped;
    }

    public final boolean matches(ThemeData themeData) {
        // A wallpaper id with no group, or with an empty group, yields false.
        List<ThemeEntry> entries = this.groups.get(new WallpaperIds(themeData.wallpaperId));
        if (entries != null) {
            String atAglanceStyleId = themeData.atAGlance.id;
            ThemeFont themeColor = themeData.font.font;
            IconPack anyconsConfig = themeData.icon.pack;
            if (!entries.isEmpty()) {
                for (ThemeEntry entry : entries) {
                    // A differing style skips this entry only if the lookup returns a custom
                    // style, and a null lookup lets the check pass.
                    if (!Intrinsics.areEqual(atAglanceStyleId, entry.atAGlanceStyleId)) {
                        StyleInfo style = findStyle(atAglanceStyleId);
                        if (style != null && style.isCustom()) {
                            continue;
                        }
                    }
                    // The font and the icon pack must each equal the entry's or else be
                    // non-custom. For example, a differing non-custom font still passes, while a
                    // differing user-chosen font moves on to the next entry.
                    if (!Intrinsics.areEqual(themeColor, entry.fontOption) && isCustom(themeColor)
                            || !Intrinsics.areEqual(anyconsConfig, entry.anyconsPack) && isCustom(anyconsConfig)) {
                        continue;
                    }
                    // The first entry that passes all three checks decides the result, and later
                    // entries are not examined.
                    return true;
                }
            }
        }
        return false;
    }

    /** A font is custom when the user chose it: one of the app's own fonts says so, any other font (a file) is. */
    private static boolean isCustom(ThemeFont font) {
        return !(font instanceof FontOption) || ((FontOption) font).isCustom();
    }

    /** An icon pack is custom when it is not one of the app's own packs as they come. */
    private static boolean isCustom(IconPack pack) {
        return !(pack instanceof AnyconsPack) || ((AnyconsPack) pack).isCustom();
    }

    /**
     * The at-a-glance style with this id, as the user's own (custom) styles hold it. This build
     * stores no user-made style, so none is found and a differing style never rules out an entry.
     */
    private static StyleInfo findStyle(String id) {
        return null;
    }
}
