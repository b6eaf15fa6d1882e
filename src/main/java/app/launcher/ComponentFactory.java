/*
 * Builds the launcher's components for a Koin container. Each instance is fixed to one integer
 * kind when it is constructed, and invoking it with a Koin Scope and a ParametersHolder returns
 * the component for that kind. Most kinds look up their collaborators in the scope by class and
 * pass them to a constructor; a few build their object with no lookups at all. Since every lookup
 * goes through the same scope, a component made for one kind can be a dependency of another: kind
 * 8 asks for the ThemeShareService of kind 7, which asks for the SharedThemeConverter of kind 6.
 * Kind 25 also wires a preference flow to its observer before returning it.
 */
package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.text.RemoteFont;
import dralalio.launcher.themes.PredefinedThemes;
import dralalio.launcher.themes.ThemeDefinition;
import dralalio.launcher.theming.ThemeSettings;
import dralalio.launcher.theming.sharing.ThemeShareService;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.flow.Flow;
import kotlin.collections.CollectionsKt;

import b.ContextKeys;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * One class serves many definitions. The kind given at construction picks a branch in invoke, so
 * each registered definition must be paired with the kind of the component it should produce.
 */
public final class ComponentFactory implements Function2 {
    /**
     * Selects the switch branch in invoke. Values 0 to 28 each have their own case. Every other
     * value, negatives included, falls to the default branch, which builds a RequestHandler. The
     * field is final, so the branch can't change after construction.
     */
    public final int kind;

    public ComponentFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Koin calls this with the resolving scope and the definition parameters. The casts throw
        // ClassCastException if the arguments are of other types. No branch ever reads the
        // parameters, so every component here is built only from scope lookups or from nothing.
        Scope dependencyResolver = (Scope) obj;
        ParametersHolder parameters = (ParametersHolder) obj2;
        switch (this.kind) {
            case 0:
                // Each get passes a null qualifier and null parameters, so Koin resolves the
                // default definition for the class. If that class is not registered, Koin throws
                // and no component is returned.
                DialogContext dialogContext = (DialogContext) dependencyResolver.get(ClassRef.of(DialogContext.class), null, null);
                ThemeResources themeResources = (ThemeResources) dependencyResolver.get(ClassRef.of(ThemeResources.class), null, null);
                return new FontPicker(dialogContext, themeResources);
            case 1:
                // The seven collaborators are resolved in the order the ThemePreferenceStore
                // constructor takes them. All lookups finish before construction, so a failing
                // lookup leaves no half-built store.
                SharedPreferences sharedPreferences = (SharedPreferences) dependencyResolver.get(ClassRef.of(SharedPreferences.class), null, null);
                LauncherScope launcherScope = (LauncherScope) dependencyResolver.get(ClassRef.of(LauncherScope.class), null, null);
                SettingsStore settingsStore = (SettingsStore) dependencyResolver.get(ClassRef.of(SettingsStore.class), null, null);
                PreferenceStore preferenceStore = (PreferenceStore) dependencyResolver.get(ClassRef.of(PreferenceStore.class), null, null);
                ThemeSettings themeSettings = (ThemeSettings) dependencyResolver.get(ClassRef.of(ThemeSettings.class), null, null);
                PermissionHost permissionHost = (PermissionHost) dependencyResolver.get(ClassRef.of(PermissionHost.class), null, null);
                ThemeManager themeManager = (ThemeManager) dependencyResolver.get(ClassRef.of(ThemeManager.class), null, null);

                return new ThemePreferenceStore(sharedPreferences, launcherScope, settingsStore, preferenceStore, themeSettings, permissionHost, themeManager);
            case 2:
                // The holder receives whatever Context the scope is bound to.
                Context context = (Context) dependencyResolver.get(ClassRef.of(Context.class), null, null);
                return new AppContextHolder(context);
            case 3:
                // Needs nothing from the scope.
                return new EmptyModule();
            case 4:
                // Both the importer and the holder are also produced by this factory, by kinds 17
                // and 11.
                WallpaperImporter wallpaperImporter = (WallpaperImporter) dependencyResolver.get(ClassRef.of(WallpaperImporter.class), null, null);
                WallpaperHolder wallpaperHolder = (WallpaperHolder) dependencyResolver.get(ClassRef.of(WallpaperHolder.class), null, null);

                return new WallpaperSharingRepository(wallpaperImporter, wallpaperHolder);
            case 5:
                ThemeSource themeSource = (ThemeSource) dependencyResolver.get(ClassRef.of(ThemeSource.class), null, null);
                FontFileReader fontFileReader = (FontFileReader) dependencyResolver.get(ClassRef.of(FontFileReader.class), null, null);

                return new ThemeFontMapper(themeSource, fontFileReader);
            case 6:
                // Seven of the nine collaborators come from this factory. Kinds 4, 5, 12, 9, 13,
                // 14 and 15 build the sharing repository, font mapper, icon pack resolver, mapper,
                // importer, validator and editor. Resolving kind 6 can therefore pull in many
                // other kinds.
                WallpaperSharingRepository wallpaperSharingRepository = (WallpaperSharingRepository) dependencyResolver.get(ClassRef.of(WallpaperSharingRepository.class), null, null);
                ThemeFontMapper themeFontMapper = (ThemeFontMapper) dependencyResolver.get(ClassRef.of(ThemeFontMapper.class), null, null);
                IconPackResolver iconPackResolver = (IconPackResolver) dependencyResolver.get(ClassRef.of(IconPackResolver.class), null, null);
                ThemeMapper themeMapper = (ThemeMapper) dependencyResolver.get(ClassRef.of(ThemeMapper.class), null, null);
                WallpaperPersister wallpaperPersister = (WallpaperPersister) dependencyResolver.get(ClassRef.of(WallpaperPersister.class), null, null);
                ThemeImporter themeImporter = (ThemeImporter) dependencyResolver.get(ClassRef.of(ThemeImporter.class), null, null);
                ThemeValidator themeValidator = (ThemeValidator) dependencyResolver.get(ClassRef.of(ThemeValidator.class), null, null);
                ThemeEditor themeEditor = (ThemeEditor) dependencyResolver.get(ClassRef.of(ThemeEditor.class), null, null);
                ThemeCatalog themeCatalog = (ThemeCatalog) dependencyResolver.get(ClassRef.of(ThemeCatalog.class), null, null);

                return new SharedThemeConverter(wallpaperSharingRepository, themeFontMapper, iconPackResolver, themeMapper, wallpaperPersister, themeImporter, themeValidator, themeEditor, themeCatalog);
            case 7:
                // The SharedThemeConverter requested here is the one kind 6 builds. SettingsStore
                // is looked up again by class, just as in kind 1.
                Context context2 = (Context) dependencyResolver.get(ClassRef.of(Context.class), null, null);
                ResourceProvider resourceProvider = (ResourceProvider) dependencyResolver.get(ClassRef.of(ResourceProvider.class), null, null);
                SharedThemeConverter sharedThemeConverter = (SharedThemeConverter) dependencyResolver.get(ClassRef.of(SharedThemeConverter.class), null, null);
                ShareNotifier shareNotifier = (ShareNotifier) dependencyResolver.get(ClassRef.of(ShareNotifier.class), null, null);
                ConsentState consentState = (ConsentState) dependencyResolver.get(ClassRef.of(ConsentState.class), null, null);
                ShareLink shareLink = (ShareLink) dependencyResolver.get(ClassRef.of(ShareLink.class), null, null);
                SettingsStore settingsStore2 = (SettingsStore) dependencyResolver.get(ClassRef.of(SettingsStore.class), null, null);

                return new ThemeShareService(context2, resourceProvider, sharedThemeConverter, shareNotifier, consentState, shareLink, settingsStore2);
            case 8:
                // The controller sits at the top of the sharing chain. Resolving it resolves the
                // service of kind 7, which resolves the converter of kind 6, and so on down to the
                // wallpaper and font pieces.
                ThemeShareService themeShareService = (ThemeShareService) dependencyResolver.get(ClassRef.of(ThemeShareService.class), null, null);
                CallState callState = (CallState) dependencyResolver.get(ClassRef.of(CallState.class), null, null);
                DialogContext dialogContext2 = (DialogContext) dependencyResolver.get(ClassRef.of(DialogContext.class), null, null);
                ShareTracker shareTracker = (ShareTracker) dependencyResolver.get(ClassRef.of(ShareTracker.class), null, null);

                return new ThemeShareController(themeShareService, callState, dialogContext2, shareTracker);
            case 9:
                // An anonymous implementation with an empty body, so the object behaves exactly as
                // ThemeMapper itself defines. Every call creates a new instance.
                return new ThemeMapper() {
                };
            case 10:
                // Kinds 10, 11, 13 and 15 take nothing from the scope and call no-argument
                // constructors.
                return new ThemeSource();
            case 11:
                return new WallpaperHolder();
            case 12:
                // The ThemeHolder comes from kind 26, which in turn needs a ColorSource.
                ThemeHolder themeHolder = (ThemeHolder) dependencyResolver.get(ClassRef.of(ThemeHolder.class), null, null);

                return new IconPackResolver(themeHolder);
            case 13:
                return new ThemeImporter();
            case 14:
                ThemeDefinitionStore themeDefinitionStore = (ThemeDefinitionStore) dependencyResolver.get(ClassRef.of(ThemeDefinitionStore.class), null, null);

                return new ThemeValidator(themeDefinitionStore);
            case 15:
                return new ThemeEditor();
            case 16:
                // The resolver comes from kind 23, which needs the same FontImporter that is
                // looked up next. The reader thus reaches the importer both directly and through
                // the resolver.
                FontFileResolver fontFileResolver = (FontFileResolver) dependencyResolver.get(ClassRef.of(FontFileResolver.class), null, null);
                FontImporter fontImporter = (FontImporter) dependencyResolver.get(ClassRef.of(FontImporter.class), null, null);

                return new FontFileReader(fontFileResolver, fontImporter);
            case 17:
                // These three collaborators are built in order and passed in the order the
                // WallpaperImporter constructor expects them.
                WallpaperDecoder wallpaperDecoder = (WallpaperDecoder) dependencyResolver.get(ClassRef.of(WallpaperDecoder.class), null, null);
                WallpaperFileStore wallpaperFileStore = (WallpaperFileStore) dependencyResolver.get(ClassRef.of(WallpaperFileStore.class), null, null);
                WallpaperPersister wallpaperPersister2 = (WallpaperPersister) dependencyResolver.get(ClassRef.of(WallpaperPersister.class), null, null);

                return new WallpaperImporter(wallpaperDecoder, wallpaperFileStore, wallpaperPersister2);
            case 18:
                // Like kinds 20, 25 and 27, this one takes a ThemeTracker and a BackgroundScope.
                // It also takes SharedPreferences, as kinds 25 and 27 do.
                IconThemeSource iconThemeSource = (IconThemeSource) dependencyResolver.get(ClassRef.of(IconThemeSource.class), null, null);
                ThemeTracker themeTracker = (ThemeTracker) dependencyResolver.get(ClassRef.of(ThemeTracker.class), null, null);
                BackgroundScope backgroundScope = (BackgroundScope) dependencyResolver.get(ClassRef.of(BackgroundScope.class), null, null);
                SharedPreferences sharedPreferences2 = (SharedPreferences) dependencyResolver.get(ClassRef.of(SharedPreferences.class), null, null);

                return new IconThemeSettings(iconThemeSource, themeTracker, backgroundScope, sharedPreferences2);
            case 19:
                return new ThemeDefinitionSource((ThemeDefinitionStore) dependencyResolver.get(ClassRef.of(ThemeDefinitionStore.class), null, null));
            case 20:
                // The local named wallpaperSource holds the FontSettingsAdapter lookup. It is
                // passed as the first argument to JsonOptions.
                FontSettingsAdapter wallpaperSource = (FontSettingsAdapter) dependencyResolver.get(ClassRef.of(FontSettingsAdapter.class), null, null);
                ThemeTracker themeTracker2 = (ThemeTracker) dependencyResolver.get(ClassRef.of(ThemeTracker.class), null, null);
                BackgroundScope backgroundScope2 = (BackgroundScope) dependencyResolver.get(ClassRef.of(BackgroundScope.class), null, null);
                SerialTypeMarker serialTypeMarker = (SerialTypeMarker) dependencyResolver.get(ClassRef.of(SerialTypeMarker.class), null, null);

                return new JsonOptions(wallpaperSource, themeTracker2, backgroundScope2, serialTypeMarker);
            case 21:
                // The local named serialTypeMarker2 holds the text FontManager. It becomes the
                // first constructor argument of FontSettingsManager.
                dralalio.launcher.text.FontManager serialTypeMarker2 = (dralalio.launcher.text.FontManager) dependencyResolver.get(ClassRef.of(dralalio.launcher.text.FontManager.class), null, null);
                // Resolved but not passed on to the manager
                ThemeFontLoader themeFontLoader = (ThemeFontLoader) dependencyResolver.get(ClassRef.of(ThemeFontLoader.class), null, null);
                // The FontFileResolver is the one built by kind 23.
                FontFileResolver fontFileResolver2 = (FontFileResolver) dependencyResolver.get(ClassRef.of(FontFileResolver.class), null, null);

                return new FontSettingsManager(serialTypeMarker2, fontFileResolver2);
            case 22:
                ThemeRegistry themeRegistry = (ThemeRegistry) dependencyResolver.get(ClassRef.of(ThemeRegistry.class), null, null);
                // The loader is built with a no-argument constructor, and this same object is the
                // one the branch returns.
                ThemeFontLoader themeFontLoader2 = new ThemeFontLoader();

                // Collects the remote fonts of the predefined themes
                List predefinedThemes = PredefinedThemes.themes;
                // Starts empty and is filled only while the loop walks the predefined themes from
                // index 0.
                ArrayList remoteFonts = new ArrayList<>();
                ListIterator iterator = predefinedThemes.listIterator(0);
                while (true) {
                    ListIterator themeIterator = iterator;
                    if (!themeIterator.hasNext()) {
                        break;
                    }
                    // Only fonts of type RemoteFontTheme carry a remote font; any other font type,
                    // or a null font, yields null and is skipped.
                    ThemeFontRef font = ((ThemeDefinition) themeIterator.next()).font;
                    RemoteFont remoteFont;
                    if (font instanceof RemoteFontTheme) {
                        remoteFont = ((RemoteFontTheme) font).value;
                    } else {
                        remoteFont = null;
                    }
                    if (remoteFont == null) {
                        remoteFont = null;
                    }
                    // Only non-null fonts are added, and duplicates are kept. For example, with
                    // three predefined themes where two use RemoteFontTheme and one uses another
                    // font type, the list ends with two entries. If those two themes share the
                    // same font, that font appears twice.
                    if (remoteFont != null) {
                        remoteFonts.add(remoteFont);
                    }
                }
                CollectionsKt.toCollection(remoteFonts,
                        new HashSet<>(MapUtils.capacityFor(CollectionUtils.collectionSizeOrDefault(remoteFonts, 12))));
                // Each call to invoke for this kind yields a new ThemeFontLoader.
                return themeFontLoader2;
            case 23:
                // The resolver's only dependency is the FontImporter, which kind 16 also resolves
                // directly.
                return new FontFileResolver((FontImporter) dependencyResolver.get(ClassRef.of(FontImporter.class), null, null));
            case 24:
                // Takes the same ThemeDefinitionStore class that kinds 14 and 19 resolve.
                return new ThemeDefinitionReader((ThemeDefinitionStore) dependencyResolver.get(ClassRef.of(ThemeDefinitionStore.class), null, null));
            case 25:
                DarkModeSource darkModeSource = (DarkModeSource) dependencyResolver.get(ClassRef.of(DarkModeSource.class), null, null);
                ThemeTracker themeTracker3 = (ThemeTracker) dependencyResolver.get(ClassRef.of(ThemeTracker.class), null, null);
                BackgroundScope backgroundScope3 = (BackgroundScope) dependencyResolver.get(ClassRef.of(BackgroundScope.class), null, null);
                SharedPreferences sharedPreferences3 = (SharedPreferences) dependencyResolver.get(ClassRef.of(SharedPreferences.class), null, null);

                // The observer is built empty and its two fields are set here by hand. Both are
                // assigned before the flow chain that references the observer is attached.
                DarkModeObserver darkModeObserver = new DarkModeObserver();
                darkModeObserver.darkModeSource = darkModeSource;
                darkModeObserver.themeTracker = themeTracker3;
                // Feeds changes of the dark text mode preference to the observer
                CoroutineScopeWrapper observerContext = ContextKeys.wrapInContext(backgroundScope3, new CoroutineName("ExternalTextColorChangeObserver"));
                Flow darkTextMode = TextColorLogic.observeBoolean(sharedPreferences3, "dralalio.launcher.key.DARK_TEXT_MODE");
                // The chain grows from the inside out. The boolean preference flow is mapped
                // through DarkModeTransform, then paired with the observer in ObserverFlow, then
                // wrapped again with ObserverAction. Only the outermost TransformedFlow is
                // attached.
                DarkModeTransform transform = new DarkModeTransform(2, 0, null);
                TransformedFlow mappedMode = new TransformedFlow(darkTextMode, transform);
                ObserverFlow observerFlow = new ObserverFlow(mappedMode, darkModeObserver, 1);
                ObserverAction observerAction = new ObserverAction(darkModeObserver, null, 25);
                // The chain is attached with the named background context, not with any scope that
                // belongs to the caller of invoke.
                QueueHandler.attach(new TransformedFlow(observerFlow, observerAction, 2), observerContext);
                return darkModeObserver;
            case 26:
                ColorSource colorSource = (ColorSource) dependencyResolver.get(ClassRef.of(ColorSource.class), null, null);

                // The same ColorSource class is looked up again in the default branch.
                return new ThemeHolder(colorSource);
            case 27:
                ColorPicker colorPicker = (ColorPicker) dependencyResolver.get(ClassRef.of(ColorPicker.class), null, null);
                ThemeTracker themeTracker4 = (ThemeTracker) dependencyResolver.get(ClassRef.of(ThemeTracker.class), null, null);
                BackgroundScope backgroundScope4 = (BackgroundScope) dependencyResolver.get(ClassRef.of(BackgroundScope.class), null, null);
                SharedPreferences sharedPreferences4 = (SharedPreferences) dependencyResolver.get(ClassRef.of(SharedPreferences.class), null, null);
                PaletteSource paletteSource = (PaletteSource) dependencyResolver.get(ClassRef.of(PaletteSource.class), null, null);
                IconHolderProvider iconHolderProvider = (IconHolderProvider) dependencyResolver.get(ClassRef.of(IconHolderProvider.class), null, null);

                // The six collaborators match the constructor order of TaggedHolder.
                // SharedPreferences sits fourth, after the tracker and the background scope, as in
                // kinds 18 and 25.
                return new TaggedHolder(colorPicker, themeTracker4, backgroundScope4, sharedPreferences4, paletteSource, iconHolderProvider);
            case 28:
                WallpaperPersister wallpaperPersister3 = (WallpaperPersister) dependencyResolver.get(ClassRef.of(WallpaperPersister.class), null, null);
                WallpaperCache wallpaperCache = (WallpaperCache) dependencyResolver.get(ClassRef.of(WallpaperCache.class), null, null);

                // The persister is the same class that kinds 6 and 17 resolve.
                return new ThemeBundleProvider(wallpaperPersister3, wallpaperCache);
            default:
                // Reached for every kind outside 0 to 28. It builds a RequestHandler from four
                // lookups, and ThemeHolder among them comes from kind 26.
                PaletteSource paletteSource2 = (PaletteSource) dependencyResolver.get(ClassRef.of(PaletteSource.class), null, null);
                ColorSource colorSource2 = (ColorSource) dependencyResolver.get(ClassRef.of(ColorSource.class), null, null);
                ColorStore colorStore = (ColorStore) dependencyResolver.get(ClassRef.of(ColorStore.class), null, null);
                ThemeHolder themeHolder2 = (ThemeHolder) dependencyResolver.get(ClassRef.of(ThemeHolder.class), null, null);

                return new RequestHandler(paletteSource2, colorSource2, colorStore, themeHolder2);
        }
    }
}
