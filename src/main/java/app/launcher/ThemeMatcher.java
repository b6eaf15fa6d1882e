package app.launcher;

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

/**
 * Indexes the predefined themes by wallpaper id so a stored theme can be checked against the
 * predefined entries that share its id.
 */
public final class ThemeMatcher {

    public final ThemeRepository themeRepo;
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
            // Themes not marked available are dropped here and can never produce a match.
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
            if (Intrinsics.areEqual(fontRef, PredefinedThemesFont$Default.INSTANCE)) {
                fontOption = DefaultFontOption.instance;
            } else if (Intrinsics.areEqual(fontRef, PredefinedThemesFont$Pro.INSTANCE)) {
                fontOption = NeoFontOption.INSTANCE;
            } else {
                // Any font reference that is neither Default nor Pro must be a remote font;
                // anything else throws.
                if (!(fontRef instanceof RemoteFontWrapper)) {
                    throw new NoWhenBranchMatchedException();
                }
                fontOption = new RemoteFontOption(((RemoteFontWrapper) fontRef).value);
            }
            String str = it.anyconsConfig;
            Object res = AnyconsPackFactory.createPack(str);
            LazyFactory.validate(res);
            // A theme whose icon pack config fails to build is skipped silently rather than
            // failing construction.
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
            if (group == null) {
                group = new ArrayList<>();
                grouped.put(key, group);
            }

            group.add(entry);
        }
        this.groups = grouped;
    }

    /**
     * True when some predefined entry with the same theme id has no custom setting that differs
     * from it; an unknown id returns false.
     */
    public final boolean matches(ThemeData themeData) {
        List<ThemeEntry> entries = this.groups.get(new WallpaperIds(themeData.themeId));
        if (entries != null) {
            String atAglanceStyleId = themeData.font.value;
            FontSetting themeColor = themeData.themeColor.value;
            AnyconsConfig anyconsConfig = themeData.wallpaper.value;
            if (!entries.isEmpty()) {
                for (ThemeEntry entry : entries) {
                    // A differing style only rules out this entry when the stored style is found
                    // and custom.
                    if (!Intrinsics.areEqual(atAglanceStyleId, entry.atAGlanceStyleId)) {
                        StyleInfo style = this.themeRepo.styles.find(atAglanceStyleId);
                        if (style != null && style.isCustom()) {
                            continue;
                        }
                    }
                    // A differing color or icon pack only rules out the entry when that stored
                    // value is custom.
                    if (!Intrinsics.areEqual(themeColor, entry.fontOption) && themeColor.isCustom()
                            || !Intrinsics.areEqual(anyconsConfig, entry.anyconsPack) && anyconsConfig.isCustom()) {
                        continue;
                    }
                    return true;
                }
            }
        }
        return false;
    }
}
