package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.text.RemoteFont;
import dralalio.launcher.themes.PredefinedThemes;
import dralalio.launcher.themes.ThemeDefinition;
import dralalio.launcher.theming.sharing.ThemeShareService;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.ListIterator;

import b.ContextKeys;

/**
 * Builds one launcher component per instance; kind picks which, so one class serves as the creator
 * for about thirty bindings without a class per binding.
 */
public final class ComponentFactory implements ComponentCreator {
    /**
     * Fixed at construction; each value from 0 to 28 maps to one component and any other value
     * falls through to the default branch, which builds a RequestHandler.
     */
    public final int kind;

    public ComponentFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object create(Object obj, Object obj2) {
        ComponentScope dependencyResolver = (ComponentScope) obj;
        CreationScope parameters = (CreationScope) obj2;
        switch (this.kind) {
            case 0:
                // Every dependency is looked up by class alone with no qualifier or parameters, so
                // each branch gets whatever single binding the scope holds for that type.
                DialogContext dialogContext = (DialogContext) dependencyResolver.resolve(ClassRef.of(DialogContext.class), null, null);
                ThemeResources themeResources = (ThemeResources) dependencyResolver.resolve(ClassRef.of(ThemeResources.class), null, null);
                return new FontPicker(dialogContext, themeResources);
            case 1:
                SharedPreferences sharedPreferences = (SharedPreferences) dependencyResolver.resolve(ClassRef.of(SharedPreferences.class), null, null);
                LauncherScope launcherScope = (LauncherScope) dependencyResolver.resolve(ClassRef.of(LauncherScope.class), null, null);
                SettingsStore settingsStore = (SettingsStore) dependencyResolver.resolve(ClassRef.of(SettingsStore.class), null, null);
                PreferenceStore preferenceStore = (PreferenceStore) dependencyResolver.resolve(ClassRef.of(PreferenceStore.class), null, null);
                ThemeSettings themeSettings = (ThemeSettings) dependencyResolver.resolve(ClassRef.of(ThemeSettings.class), null, null);
                PermissionHost permissionHost = (PermissionHost) dependencyResolver.resolve(ClassRef.of(PermissionHost.class), null, null);
                ThemeManager themeManager = (ThemeManager) dependencyResolver.resolve(ClassRef.of(ThemeManager.class), null, null);

                // The argument order must match the ThemePreferenceStore constructor;
                // SettingsStore and PreferenceStore are separate lookups and must not be swapped.
                return new ThemePreferenceStore(sharedPreferences, launcherScope, settingsStore, preferenceStore, themeSettings, permissionHost, themeManager);
            case 2:
                Context context = (Context) dependencyResolver.resolve(ClassRef.of(Context.class), null, null);
                return new ContextHolder(context);
            case 3:
                // Takes no dependencies, so it can be built before anything else in the scope.
                return new EmptyModule();
            case 4:
                WallpaperImporter wallpaperImporter = (WallpaperImporter) dependencyResolver.resolve(ClassRef.of(WallpaperImporter.class), null, null);
                WallpaperHolder wallpaperHolder = (WallpaperHolder) dependencyResolver.resolve(ClassRef.of(WallpaperHolder.class), null, null);

                return new WallpaperSharingRepository(wallpaperImporter, wallpaperHolder);
            case 5:
                ThemeSource themeSource = (ThemeSource) dependencyResolver.resolve(ClassRef.of(ThemeSource.class), null, null);
                FontFileReader fontFileReader = (FontFileReader) dependencyResolver.resolve(ClassRef.of(FontFileReader.class), null, null);

                return new ThemeFontMapper(themeSource, fontFileReader);
            case 6:
                // Four of these types are built by other branches of this same factory (kinds 4,
                // 5, 9, 12, 13, 14, 15), so those bindings must exist in the scope before this one
                // is resolved, or resolution recurses into them.
                WallpaperSharingRepository wallpaperSharingRepository = (WallpaperSharingRepository) dependencyResolver.resolve(ClassRef.of(WallpaperSharingRepository.class), null, null);
                ThemeFontMapper themeFontMapper = (ThemeFontMapper) dependencyResolver.resolve(ClassRef.of(ThemeFontMapper.class), null, null);
                IconPackResolver iconPackResolver = (IconPackResolver) dependencyResolver.resolve(ClassRef.of(IconPackResolver.class), null, null);
                ThemeMapper themeMapper = (ThemeMapper) dependencyResolver.resolve(ClassRef.of(ThemeMapper.class), null, null);
                WallpaperPersister wallpaperPersister = (WallpaperPersister) dependencyResolver.resolve(ClassRef.of(WallpaperPersister.class), null, null);
                ThemeImporter themeImporter = (ThemeImporter) dependencyResolver.resolve(ClassRef.of(ThemeImporter.class), null, null);
                ThemeValidator themeValidator = (ThemeValidator) dependencyResolver.resolve(ClassRef.of(ThemeValidator.class), null, null);
                ThemeEditor themeEditor = (ThemeEditor) dependencyResolver.resolve(ClassRef.of(ThemeEditor.class), null, null);
                ThemeCatalog themeCatalog = (ThemeCatalog) dependencyResolver.resolve(ClassRef.of(ThemeCatalog.class), null, null);

                return new SharedThemeConverter(wallpaperSharingRepository, themeFontMapper, iconPackResolver, themeMapper, wallpaperPersister, themeImporter, themeValidator, themeEditor, themeCatalog);
            case 7:
                Context context2 = (Context) dependencyResolver.resolve(ClassRef.of(Context.class), null, null);
                ResourceProvider resourceProvider = (ResourceProvider) dependencyResolver.resolve(ClassRef.of(ResourceProvider.class), null, null);
                // Depends on the converter built in kind 6, which in turn pulls in most of the
                // theme pipeline; resolving this service forces all of it to be created.
                SharedThemeConverter sharedThemeConverter = (SharedThemeConverter) dependencyResolver.resolve(ClassRef.of(SharedThemeConverter.class), null, null);
                ShareNotifier shareNotifier = (ShareNotifier) dependencyResolver.resolve(ClassRef.of(ShareNotifier.class), null, null);
                ConsentState consentState = (ConsentState) dependencyResolver.resolve(ClassRef.of(ConsentState.class), null, null);
                ShareLink shareLink = (ShareLink) dependencyResolver.resolve(ClassRef.of(ShareLink.class), null, null);
                SettingsStore settingsStore2 = (SettingsStore) dependencyResolver.resolve(ClassRef.of(SettingsStore.class), null, null);

                return new ThemeShareService(context2, resourceProvider, sharedThemeConverter, shareNotifier, consentState, shareLink, settingsStore2);
            case 8:
                // Depends on the service built in kind 7.
                ThemeShareService themeShareService = (ThemeShareService) dependencyResolver.resolve(ClassRef.of(ThemeShareService.class), null, null);
                CallState callState = (CallState) dependencyResolver.resolve(ClassRef.of(CallState.class), null, null);
                DialogContext dialogContext2 = (DialogContext) dependencyResolver.resolve(ClassRef.of(DialogContext.class), null, null);
                ShareTracker shareTracker = (ShareTracker) dependencyResolver.resolve(ClassRef.of(ShareTracker.class), null, null);

                return new ThemeShareController(themeShareService, callState, dialogContext2, shareTracker);
            case 9:
                return new ThemeMapper();
            case 10:
                return new ThemeSource();
            case 11:
                return new WallpaperHolder();
            case 12:
                ThemeHolder themeHolder = (ThemeHolder) dependencyResolver.resolve(ClassRef.of(ThemeHolder.class), null, null);

                return new IconPackResolver(themeHolder);
            case 13:
                return new ThemeImporter();
            case 14:
                ThemeDefinitionStore themeDefinitionStore = (ThemeDefinitionStore) dependencyResolver.resolve(ClassRef.of(ThemeDefinitionStore.class), null, null);

                return new ThemeValidator(themeDefinitionStore);
            case 15:
                // Built with no dependencies, unlike ThemeValidator just above, which needs the
                // definition store.
                ThemeEditor themeEditor2 = new ThemeEditor();
                return themeEditor2;
            case 16:
                FontFileResolver fontFileResolver = (FontFileResolver) dependencyResolver.resolve(ClassRef.of(FontFileResolver.class), null, null);
                FontImporter fontImporter = (FontImporter) dependencyResolver.resolve(ClassRef.of(FontImporter.class), null, null);

                return new FontFileReader(fontFileResolver, fontImporter);
            case 17:
                WallpaperDecoder wallpaperDecoder = (WallpaperDecoder) dependencyResolver.resolve(ClassRef.of(WallpaperDecoder.class), null, null);
                WallpaperFileStore wallpaperFileStore = (WallpaperFileStore) dependencyResolver.resolve(ClassRef.of(WallpaperFileStore.class), null, null);
                // The same WallpaperPersister type is also resolved by kinds 6 and 28, so all
                // three share whatever instance the scope provides for it.
                WallpaperPersister wallpaperPersister2 = (WallpaperPersister) dependencyResolver.resolve(ClassRef.of(WallpaperPersister.class), null, null);

                return new WallpaperImporter(wallpaperDecoder, wallpaperFileStore, wallpaperPersister2);
            case 18:
                IconThemeSource iconThemeSource = (IconThemeSource) dependencyResolver.resolve(ClassRef.of(IconThemeSource.class), null, null);
                ThemeTracker themeTracker = (ThemeTracker) dependencyResolver.resolve(ClassRef.of(ThemeTracker.class), null, null);
                BackgroundScope backgroundScope = (BackgroundScope) dependencyResolver.resolve(ClassRef.of(BackgroundScope.class), null, null);
                SharedPreferences sharedPreferences2 = (SharedPreferences) dependencyResolver.resolve(ClassRef.of(SharedPreferences.class), null, null);

                return new IconThemeSettings(iconThemeSource, themeTracker, backgroundScope, sharedPreferences2);
            case 19:
                return new ThemeDefinitionSource((ThemeDefinitionStore) dependencyResolver.resolve(ClassRef.of(ThemeDefinitionStore.class), null, null));
            case 20:
                WallpaperSource wallpaperSource = (WallpaperSource) dependencyResolver.resolve(ClassRef.of(WallpaperSource.class), null, null);
                ThemeTracker themeTracker2 = (ThemeTracker) dependencyResolver.resolve(ClassRef.of(ThemeTracker.class), null, null);
                BackgroundScope backgroundScope2 = (BackgroundScope) dependencyResolver.resolve(ClassRef.of(BackgroundScope.class), null, null);
                SerialTypeMarker serialTypeMarker = (SerialTypeMarker) dependencyResolver.resolve(ClassRef.of(SerialTypeMarker.class), null, null);

                return new JsonOptions(wallpaperSource, themeTracker2, backgroundScope2, serialTypeMarker);
            case 21:
                SerialTypeMarker serialTypeMarker2 = (SerialTypeMarker) dependencyResolver.resolve(ClassRef.of(SerialTypeMarker.class), null, null);
                // Resolved but not passed on to the manager
                ThemeFontLoader themeFontLoader = (ThemeFontLoader) dependencyResolver.resolve(ClassRef.of(ThemeFontLoader.class), null, null);
                FontFileResolver fontFileResolver2 = (FontFileResolver) dependencyResolver.resolve(ClassRef.of(FontFileResolver.class), null, null);

                return new FontSettingsManager(serialTypeMarker2, fontFileResolver2);
            case 22:
                ThemeRegistry themeRegistry = (ThemeRegistry) dependencyResolver.resolve(ClassRef.of(ThemeRegistry.class), null, null);
                // Created with no arguments; the font collection below is not handed to it, and
                // this loader is returned unchanged.
                ThemeFontLoader themeFontLoader2 = new ThemeFontLoader();

                // Collects the remote fonts of the predefined themes
                ThemeList predefinedThemes = PredefinedThemes.themes;
                ArrayList remoteFonts = new ArrayList<>();
                // Walks every predefined theme once, in list order, starting at index 0.
                ListIterator iterator = predefinedThemes.listIterator(0);
                while (true) {
                    ThemeListIterator themeIterator = (ThemeListIterator) iterator;
                    if (!themeIterator.hasNext()) {
                        break;
                    }
                    // Only fonts of type RemoteThemeFont carry a remote font; any other font type,
                    // or a null font, yields null and is skipped.
                    ThemeFont font = ((ThemeDefinition) themeIterator.next()).font;
                    RemoteFont remoteFont;
                    if (font instanceof RemoteThemeFont) {
                        remoteFont = ((RemoteThemeFont) font).remoteFont;
                    } else {
                        remoteFont = null;
                    }
                    if (remoteFont == null) {
                        remoteFont = null;
                    }
                    // Null remote fonts never reach the list, so the set built below holds no null
                    // entries.
                    if (remoteFont != null) {
                        remoteFonts.add(remoteFont);
                    }
                }
                // Copies the collected fonts into a HashSet, dropping duplicates shared by several
                // themes. The set is sized from the list size, falling back to 12 if a size is not
                // available, so it should not need to rehash while filling. The set is not kept
                // after this call.
                IterableUtils.copyInto(remoteFonts,
                        new HashSet<>(MapUtils.capacityFor(CollectionUtils.sizeOrDefault(remoteFonts, 12))));
                return themeFontLoader2;
            case 23:
                return new FontFileResolver((FontImporter) dependencyResolver.resolve(ClassRef.of(FontImporter.class), null, null));
            case 24:
                return new ThemeDefinitionReader((ThemeDefinitionStore) dependencyResolver.resolve(ClassRef.of(ThemeDefinitionStore.class), null, null));
            case 25:
                DarkModeSource darkModeSource = (DarkModeSource) dependencyResolver.resolve(ClassRef.of(DarkModeSource.class), null, null);
                ThemeTracker themeTracker3 = (ThemeTracker) dependencyResolver.resolve(ClassRef.of(ThemeTracker.class), null, null);
                BackgroundScope backgroundScope3 = (BackgroundScope) dependencyResolver.resolve(ClassRef.of(BackgroundScope.class), null, null);
                SharedPreferences sharedPreferences3 = (SharedPreferences) dependencyResolver.resolve(ClassRef.of(SharedPreferences.class), null, null);

                // Fields are set directly instead of through a constructor, so both must be
                // assigned before the observer is returned or attached.
                DarkModeObserver darkModeObserver = new DarkModeObserver();
                darkModeObserver.darkModeSource = darkModeSource;
                darkModeObserver.themeTracker = themeTracker3;
                // Feeds changes of the dark text mode preference to the observer
                ScopedContext observerContext = ContextKeys.wrapInContext(backgroundScope3, new ObserverName("ExternalTextColorChangeObserver"));
                // Emits the stored boolean under this exact key; renaming the key detaches the
                // observer from values users already saved.
                PreferenceFlow darkTextMode = TextColorLogic.observeBoolean(sharedPreferences3, "dralalio.launcher.key.DARK_TEXT_MODE");
                // The flow is mapped through this transform first, then delivered to the observer,
                // then the observer action runs; attaching starts collection at once, so the
                // observer must already have its fields set.
                DarkModeTransform transform = new DarkModeTransform(2, 0, null);
                TransformedFlow mappedMode = new TransformedFlow(darkTextMode, transform);
                ObserverFlow observerFlow = new ObserverFlow(mappedMode, darkModeObserver, 1);
                ObserverAction observerAction = new ObserverAction(darkModeObserver, null, 25);
                // The returned observer stays subscribed for as long as the background scope
                // lives; there is no handle here to cancel it.
                QueueHandler.attach(new TransformedFlow(observerFlow, observerAction, 2), observerContext);
                return darkModeObserver;
            case 26:
                ColorSource colorSource = (ColorSource) dependencyResolver.resolve(ClassRef.of(ColorSource.class), null, null);

                return new ThemeHolder(colorSource);
            case 27:
                ColorPicker colorPicker = (ColorPicker) dependencyResolver.resolve(ClassRef.of(ColorPicker.class), null, null);
                ThemeTracker themeTracker4 = (ThemeTracker) dependencyResolver.resolve(ClassRef.of(ThemeTracker.class), null, null);
                BackgroundScope backgroundScope4 = (BackgroundScope) dependencyResolver.resolve(ClassRef.of(BackgroundScope.class), null, null);
                SharedPreferences sharedPreferences4 = (SharedPreferences) dependencyResolver.resolve(ClassRef.of(SharedPreferences.class), null, null);
                PaletteSource paletteSource = (PaletteSource) dependencyResolver.resolve(ClassRef.of(PaletteSource.class), null, null);
                IconHolderProvider iconHolderProvider = (IconHolderProvider) dependencyResolver.resolve(ClassRef.of(IconHolderProvider.class), null, null);

                // The argument order must match the TaggedHolder constructor; it shares the
                // ThemeTracker, BackgroundScope and SharedPreferences types with kinds 18, 20 and
                // 25.
                return new TaggedHolder(colorPicker, themeTracker4, backgroundScope4, sharedPreferences4, paletteSource, iconHolderProvider);
            case 28:
                WallpaperPersister wallpaperPersister3 = (WallpaperPersister) dependencyResolver.resolve(ClassRef.of(WallpaperPersister.class), null, null);
                WallpaperCache wallpaperCache = (WallpaperCache) dependencyResolver.resolve(ClassRef.of(WallpaperCache.class), null, null);

                return new WallpaperSaver(wallpaperPersister3, wallpaperCache);
            default:
                // Reached for any kind outside 0 to 28, including negative values, so a mistyped
                // kind silently builds a RequestHandler instead of failing.
                PaletteSource paletteSource2 = (PaletteSource) dependencyResolver.resolve(ClassRef.of(PaletteSource.class), null, null);
                ColorSource colorSource2 = (ColorSource) dependencyResolver.resolve(ClassRef.of(ColorSource.class), null, null);
                ColorStore colorStore = (ColorStore) dependencyResolver.resolve(ClassRef.of(ColorStore.class), null, null);
                ThemeHolder themeHolder2 = (ThemeHolder) dependencyResolver.resolve(ClassRef.of(ThemeHolder.class), null, null);

                return new RequestHandler(paletteSource2, colorSource2, colorStore, themeHolder2);
        }
    }
}
