/*
 * Converts theme-layer values into repository forms. Any exception becomes a
 * ThemeRepositoryException, and a theme instance with its loaded data becomes a flat ThemeEntity
 * row. The entity mapping reads the theme data once and turns the mode and source kinds into
 * nullable integers and string tags. It encodes an imported source reference as JSON so that the
 * row can hold it as text.
 */
package app.launcher;

import kotlinx.serialization.json.Json;

import android.database.sqlite.SQLiteException;

import dralalio.launcher.theming.theming_ng.ThemeRepositoryException;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public abstract class ThemeMapper {

    /**
     * Existing repository exceptions pass through unchanged, and SQLite failures become
     * DatabaseError. Anything else is wrapped as Unknown with a null first argument and the
     * original exception passed along.
     */
    public static final ThemeRepositoryException toThemeException(Exception ex) {
        if (ex instanceof ThemeRepositoryException) {
            return ((ThemeRepositoryException) ex);
        }
        if (ex instanceof SQLiteException) {
            return new ThemeRepositoryException.DatabaseError(((SQLiteException) ex));
        }
        return new ThemeRepositoryException.Unknown(null, ex);
    }

    public static final ThemeEntity toThemeEntity(SizeKey themeInstance) {
        // The data is fetched once here and reused for every column below.
        ThemeData themeData = (ThemeData) themeInstance.dataHolder.lazyData.getValue();
        UiConfig uiConfig = themeData.uiConfig;
        // The font column is built from the font family's parts joined with "_" and combined with
        // the "fnt_" prefix.
        String concat = HashUtil.concat("fnt_", CollectionUtils.joinToString(themeData.fontConfig.family.parts(), "_", null, null, null, 62));
        ThemeKind themeMode = themeData.mode;
        // The mode is stored as null for follow-system, 0 for light and 1 for dark. Any other kind
        // throws NoWhenBranchMatchedException.
        Integer modeValue;
        if (Intrinsics.areEqual(themeMode, ThemeKind.System.INSTANCE)) {
            modeValue = null;
        } else if (Intrinsics.areEqual(themeMode, ThemeKind.Light.INSTANCE)) {
            modeValue = 0;
        } else if (Intrinsics.areEqual(themeMode, ThemeKind.Dark.INSTANCE)) {
            modeValue = 1;
        } else {
            throw new NoWhenBranchMatchedException();
        }
        ThemeRequest themeRequest = themeData.request;
        // Only a ColorRequest carries a colour, so every other request kind leaves the colour
        // column null.
        ColorRequest colorRequest = themeRequest instanceof ColorRequest ? (ColorRequest) themeRequest : null;
        Integer valueOf = colorRequest == null ? null : Integer.valueOf(colorRequest.color);
        long j = themeInstance.timestamp;
        ThemeSource source = themeInstance.source;
        String sourceType;
        // Singleton sources are matched by equality and the two data-carrying kinds by type. Each
        // maps to a fixed tag, and an unrecognised source throws.
        if (Intrinsics.areEqual(source, ThemeKindUser.INSTANCE)) {
            sourceType = "user";
        } else if (Intrinsics.areEqual(source, WallpaperChangeSource.INSTANCE)) {
            sourceType = "wallpaper_change";
        } else if (Intrinsics.areEqual(source, ThemeSpec.INSTANCE)) {
            sourceType = "migration";
        } else if (source instanceof EmbeddedThemeSource) {
            sourceType = "predefined";
        } else if (source instanceof ThemeAttributes) {
            sourceType = "imported";
        } else {
            throw new NoWhenBranchMatchedException();
        }

        // Only predefined and imported sources keep a reference. A predefined source stores its
        // embedded theme id as is, and an imported source stores an ImportedThemeRef of its id and
        // location encoded by the default Json instance. The user, wallpaper-change and migration
        // sources store null.
        String string;
        if (Intrinsics.areEqual(source, ThemeKindUser.INSTANCE)) {
            string = null;
        } else if (Intrinsics.areEqual(source, WallpaperChangeSource.INSTANCE)) {
            string = null;
        } else if (Intrinsics.areEqual(source, ThemeSpec.INSTANCE)) {
            string = null;
        } else {
            if (!(source instanceof EmbeddedThemeSource)) {
                if (source instanceof ThemeAttributes) {
                    Json json = Json.Default;
                    ThemeAttributes themeAttributes = (ThemeAttributes) source;
                    string = json.encodeToString(ImportedThemeRef.Companion.serializer(), new ImportedThemeRef(themeAttributes.themeId, themeAttributes.location));
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            } else {
                EmbeddedThemeSource embedded = (EmbeddedThemeSource) source;
                string = embedded.themeId;
            }
        }

        // The icon-pack display name is filled only when the variant is an IconPackRef and is null
        // otherwise.
        return new ThemeEntity(
            themeInstance.id,
            themeData.name,
            uiConfig.variant.key(),
            uiConfig.variant instanceof IconPackRef ? ((IconPackRef) uiConfig.variant).displayName : null,
            uiConfig.level,
            uiConfig.style.getId(),
            concat,
            themeData.fontConfig.enabled,
            modeValue,
            valueOf,
            themeData.styleRef.id,
            themeData.scale,
            j,
            sourceType,
            string
        );
    }
}
