package app.launcher;

import dralalio.launcher.theming.wallpaper.management.WallpaperRepository;
import android.content.Context;

import androidx.room.driver.SupportSQLiteConnection;

import dralalio.launcher.R;
import dralalio.launcher.savesystem.Database;
import dralalio.launcher.theming.wallpaper.management.WallpaperManager;

import kotlin.jvm.functions.Function2;

import org.koin.core.scope.Scope;

/**
 * Builds one component of the theme module per instance; index picks which, the same index that
 * the module's binding of that component gives. Dependencies come from the scope by class alone.
 */
public final class IntHolder implements Function2 {
    public final int index;

    public IntHolder(int index) {
        this.index = index;
    }

    private static Object get(Scope scope, Class type) {
        return scope.get(ClassRef.of(type), null, null);
    }

    @Override
    public final Object invoke(Object obj, Object parameters) {
        Scope s = (Scope) obj;
        switch (index) {
            case 0:
                return new IconPackApplier((IconPackManager) get(s, IconPackManager.class), (IconSizeUpdater) get(s, IconSizeUpdater.class), (PreferencesRepository) get(s, PreferencesRepository.class));
            case 1: {
                // The colours come from the app theme's attributes.
                Context context = (Context) get(s, Context.class);
                return new ThemeColors(ThemeColors.resolveColor(context, R.attr.onWallpaperColor), ThemeColors.resolveColor(context, R.attr.shadowOnWallpaperColor),
                        ThemeColors.resolveColor(context, R.attr.onBackgroundRippleColor), ThemeColors.resolveColor(context, R.attr.backgroundColor),
                        ThemeColors.resolveColor(context, R.attr.primaryColor));
            }
            case 2:
                return new SizeHolder();
            case 3:
                return new ThemeColorStore();
            case 4:
                return new ThemeIconLoader();
            case 5:
                return new ThemeNotifier();
            case 6:
                return new WallpaperStore((WallpaperSource) get(s, WallpaperSource.class));
            case 7:
                return new ThemeFontHolder();
            case 8:
                return new ThemeMatcher((ThemeUnitFactory) get(s, ThemeUnitFactory.class), (ThemeRepository) get(s, ThemeRepository.class));
            case 9:
                return new ThemeApplier((SizeSource) get(s, SizeSource.class), (ThemeRepository) get(s, ThemeRepository.class), (ThemeService) get(s, ThemeService.class),
                        (ThemeWallpaperApplier) get(s, ThemeWallpaperApplier.class), (CoroutineScopeOwner) get(s, CoroutineScopeOwner.class),
                        (ThemeValidator) get(s, ThemeValidator.class), (AppScope) get(s, AppScope.class));
            case 10:
                return new ThemeValidator2();
            case 11:
                return new GdprConsentCollector(new ThemeLicenseCheck((ConstantsHolder) get(s, ConstantsHolder.class), (ThemeNotifier) get(s, ThemeNotifier.class),
                        (ThemeMatcher) get(s, ThemeMatcher.class), (ThemeValidator2) get(s, ThemeValidator2.class)));
            case 12:
                return new ThemeDtoConverter((BookmarkDao) get(s, BookmarkDao.class));
            case 13:
                return new SizeRepository(new ThemeDao((Database) get(s, Database.class)));
            case 14:
                // The syncer works on a connection over the container's Room database.
                return new ThemeSyncer(new SupportSQLiteConnection(((Database) get(s, Database.class)).getOpenHelper().getWritableDatabase()));
            case 15:
                return new ThemeMetrics(get(s, ThemeRepository.class));
            case 16:
                return new ThemeWallpaperApplier((WallpaperRepository) get(s, WallpaperRepository.class), (WallpaperManager) get(s, WallpaperManager.class),
                        (ColorPicker) get(s, ColorPicker.class), (FontSettingsAdapter) get(s, FontSettingsAdapter.class), (IconThemeSource) get(s, IconThemeSource.class),
                        (StyleApplier) get(s, StyleApplier.class), (Displayer) get(s, Displayer.class));
            case 17:
                return new WallpaperLoader2((ColorPicker) get(s, ColorPicker.class), (FontSettingsAdapter) get(s, FontSettingsAdapter.class), (DarkModeSource) get(s, DarkModeSource.class),
                        (ThemeProvider) get(s, ThemeProvider.class), (ThemeDispatcher) get(s, ThemeDispatcher.class), (ThemeRemote) get(s, ThemeRemote.class));
            case 18:
                return new ThemeManager((ThemeRepository) get(s, ThemeRepository.class), (ThemeSourceFactory) get(s, ThemeSourceFactory.class));
            case 19:
                return new ThemeEffectApplier((ThemeWallpaperApplier) get(s, ThemeWallpaperApplier.class));
            case 20:
                return new StyleUuidValidator((AtAGlanceStyleController) get(s, AtAGlanceStyleController.class), new AtAGlanceStyleSelector((AtAGlanceStyleController) get(s, AtAGlanceStyleController.class)));
            case 21:
                return new ShortcutTracker();
            default:
                throw new IllegalArgumentException("No theme module component " + index);
        }
    }
}
