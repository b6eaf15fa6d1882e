package b;

import app.launcher.*;

import dralalio.launcher.play_store.PlayStoreManager;
import dralalio.launcher.theming.WallpaperThemeManager;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;

/**
 * The service factory's bindings: each id as a single keyed by the type that id builds. Ids whose
 * type another module already binds (null below) are left to that module.
 */
public final class ServiceModule {
    private static final Class[] TYPES = {SettingsScreenModel.class, WallpaperThemeManager.class, null, null,
            WidgetSettings.class, LauncherSettings.class, SearchSettings.class, ConfigRepository.class,
            null, LauncherModelLoader.class, ThemeRepository2.class, DockRepository.class,
            FavoritesRepository.class, null, ScreenRepository.class, AppListRepository.class, null,
            SignInRequest.class, NoOpInitializer.class, SearchRepository.class, CategoryManager.class,
            FolderPresenter.class, null, PreferencesRepository.class, PlayStoreManager.class, HomeViewModel.class,
            ShortcutPresenter.class, BackupRepository.class, DeepLinkHandler.class};

    private ServiceModule() {
    }

    public static Module module() {
        Module module = new Module();
        for (int id = 0; id < TYPES.length; id++) {
            if (TYPES[id] != null) {
                bind(module, TYPES[id], id);
            }
        }
        // Any other id is the default branch, which builds the token manager.
        bind(module, TokenManager.class, -1);
        return module;
    }

    private static void bind(Module module, Class type, int id) {
        BeanDefinition definition = Binding2.of(ClassRef.of(type), null, new ServiceFactory(id), 1);
        if (type == CategoryManager.class) {
            // Id 20 builds an AppCatalogImpl: the category manager is the app catalogue too.
            definition.setSecondaryTypes(java.util.Arrays.asList(ClassRef.of(AppCatalog.class), ClassRef.of(AppCatalogImpl.class)));
        }
        SingleInstanceFactory factory = new SingleInstanceFactory(definition);
        module.indexPrimaryType(factory);
        module.indexSecondaryTypes(factory);
    }
}
