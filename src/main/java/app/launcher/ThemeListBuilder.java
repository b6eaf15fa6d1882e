/*
 * Runs as a coroutine body that turns each predefined theme into a preview item for the themes
 * screen and returns them in the same order as the source list. It reads the enabled flag from the
 * settings repository once, then for each theme derives colors, a palette, a themed context,
 * wallpaper data, a font option, an optional icon style and a holder. invoke builds a fresh
 * instance through create and runs invokeSuspend on it with the unit value.
 */
package app.launcher;

import java.util.List;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ContextThemeWrapper;

import dralalio.launcher.themes.PredefinedThemes;
import dralalio.launcher.themes.PredefinedThemesFont$Default;
import dralalio.launcher.themes.PredefinedThemesFont$Pro;
import dralalio.launcher.themes.ThemeDefinition;
import dralalio.launcher.themes.ThemeSettings;
import dralalio.launcher.themes.ThemesActivity;
import dralalio.launcher.theming.ColorPalette;

import java.util.ArrayList;
import java.util.ListIterator;

import kotlin.NoWhenBranchMatchedException;

import kotlinx.serialization.SerializationException;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class ThemeListBuilder extends SuspendLambda implements CoroutineFunction {

    /**
     * Supplies the repository whose enabled flag picks each item's holder.
     */
    public final IconShapeLoader settingsSource;
    public final ThemesActivity activity;

    public ThemeListBuilder(IconShapeLoader loader, ThemesActivity activity, Continuation completion) {
        super(2, completion);
        this.settingsSource = loader;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope3 = (CoroutineScope) obj;
        // create binds a new instance to the given continuation, so each invocation runs with its
        // own state.
        return ((ThemeListBuilder) create(coroutineScope3, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    // Builds one preview item for every predefined theme.
    @Override
    public final Object invokeSuspend(Object obj) {
        HolderBase holder;
        // Rethrows if the incoming result carries a failure; the body never suspends, so this is
        // its only check.
        ResultChecks.throwOnFailure(obj);
        // Read once before the loop so every item sees the same flag.
        boolean enabled = ((CalendarSettings) this.settingsSource.getRepository()).getSettings().enabled;
        List themes = PredefinedThemes.themes;
        // Presized to the list's size, or 10 if the size can't be read.
        ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(themes, 10));
        ListIterator iterator = themes.listIterator(0);
        int index = 0;
        while (true) {
            ListIterator themeIter = iterator;
            if (!themeIter.hasNext()) {
                return arrayList;
            }
            Object item = themeIter.next();
            int index2 = index + 1;
            // A negative counter means it wrapped past Integer.MAX_VALUE; that case goes to the
            // overflow throw.
            if (index >= 0) {
                ThemeDefinition theme = (ThemeDefinition) item;
                int parsedColor;
                try {
                    parsedColor = Color.parseColor(theme.themeColor);
                } catch (IllegalArgumentException e) {
                    // An unparseable color string gives a transparent (zero) color instead of
                    // aborting the whole list.
                    parsedColor = Color.TRANSPARENT;
                }
                LchColor color = ThemeColors.fromColorInt(parsedColor);
                TextThemeMode textMode = theme.settings.mode;
                // Only DARK counts as dark; every other mode yields the light palette.
                boolean isDarkMode = textMode == TextThemeMode.DARK;

                ColorPalette palette = ColorPalette.Companion.fromColor(parsedColor, 0, isDarkMode);
                
                AnyconsPalettes paletteType = AnyconsPalettes.of(palette);
                
                int colorState = palette.accentColor;
                textMode = theme.settings.mode;
                ContextThemeWrapper colorScheme = ThemeColors.themedContext(activity, colorState, textMode);
                
                // One base color yields three shades: this surface fill for the drawable, and the
                // muted and foreground values that are paired into FgBgColors.
                LchColor scaledColor = color.scaled(0.1);
                int surfaceColor = scaledColor.toInt();
                ColorDrawable surfaceDrawable = new ColorDrawable(surfaceColor);
                
                LchColor mutedColor = LchColor.copyWithDefaults(color, 0.8, 0.0, 0.0, 6).scaled(0.05);
                int mutedIntColor = mutedColor.toInt();
                
                LchColor colorFg = LchColor.copyWithDefaults(color, 0.3, 0.0, 0.0, 6).scaled(0.1);
                int colorForeground = colorFg.toInt();
                
                WallpaperSpec wallpaper = WallpaperFactory.createWallpaper(theme);
                String themeId = theme.themeId;
                ThemeIcon wallpaperSpec = new ThemeIcon(wallpaper, theme.wallpaper.thumbPath, theme.wallpaper.artistInformation);
                
                String atAGlanceStyleId = theme.atAGlanceStyleId;
                ThemeFontRef font = theme.font;
                
                FontOption fontOption;
                // Three font kinds are handled; any other kind throws
                // NoWhenBranchMatchedException, so a new kind must be added here.
                if (font instanceof PredefinedThemesFont$Default) {
                    fontOption = DefaultFontOption.instance;
                } else if (font instanceof PredefinedThemesFont$Pro) {
                    fontOption = NeoFontOption.INSTANCE;
                } else if (font instanceof RemoteFontTheme) {
                    fontOption = new RemoteFontOption(((RemoteFontTheme) font).value);
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                
                ThemeSettings settings = theme.settings;
                FgBgColors colors = new FgBgColors(colorForeground, mutedIntColor);
                
                ShapeFactory shapeFactory = AnyconsStyleOption.Companion;
                String anyconsConfig = theme.anyconsConfig;
                shapeFactory.getClass();
                
                AnyconsStyleOption shapeResult;
                try {
                    // A SerializationException leaves the style null, so the item is still built
                    // without it; other exceptions propagate.
                    shapeResult = ShapeFactory.parse(anyconsConfig);
                } catch (SerializationException e) {
                    shapeResult = null;
                }
                
                StyleWrapper styleWrapper;
                if (shapeResult != null) {
                    styleWrapper = new StyleWrapper(shapeResult);
                } else {
                    styleWrapper = null;
                }
                
                // DefaultHolder is chosen only when enabled is false and the theme is not free;
                // enabled true, or a free theme, gives ProHolder.
                if (!enabled && !theme.isFreeTheme) {
                    holder = DefaultHolder.INSTANCE;
                } else {
                    holder = ProHolder.INSTANCE;
                }
                
                // The first argument is the theme's position in the source list, and themeId is
                // passed in two places.
                ThemePreviewItem item2 = new ThemePreviewItem(
                    index, 
                    themeId, 
                    wallpaperSpec, 
                    atAGlanceStyleId, 
                    fontOption, 
                    settings, 
                    parsedColor, 
                    false,
                    palette, 
                    colorScheme, 
                    colors, 
                    surfaceDrawable, 
                    styleWrapper, 
                    paletteType, 
                    holder, 
                    2,
                    themeId
                );
                arrayList.add(item2);
                // The counter advances only after the item is added, so positions match list
                // order.
                index = index2;
            } else {
                CollectionFactory.throwIndexOverflow();
                throw null;
            }
        }
    }

    @Override
    public final Continuation create(Object obj2, Continuation obj) {
        // Carries the same loader and activity into the new instance.
        return new ThemeListBuilder(this.settingsSource, this.activity, obj);
    }
}
