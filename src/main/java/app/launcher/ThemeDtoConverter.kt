/*
 * Implements a theme store on top of a database. Each of the five suspend methods runs one
 * statement through CollectionFactory.runInDatabase on the dependencies' dispatcher and wraps the
 * outcome in a Result. Any Exception becomes a failure through ThemeMapper.toThemeException rather
 * than being thrown. Reads turn each ThemeEntity row into a SizeKey with the companion's toTheme,
 * and saving converts the other way with ThemeMapper.toThemeEntity. toTheme rebuilds the origin,
 * icon, font, font size, text colouring, glance style and padding from flat entity columns, so its
 * exceptions reach callers as Result failures.
 */
package app.launcher

import kotlinx.serialization.json.Json
import app.launcher.UiConfig as IconConfig

import dralalio.launcher.icon.IconShape
import dralalio.launcher.text.RemoteFont
import dralalio.launcher.theming.theming_ng.ThemeRepositoryException
import dralalio.launcher.util.SwitchCaseException
import kotlinx.serialization.SerializationException

class ThemeDtoConverter(
    val dependencies: BookmarkDao
) : ThemeStore {

    override suspend fun loadThemes(): Result<List<SizeKey>> {
        return try {
            // The mapping runs inside the try, so one corrupted row fails the whole list instead
            // of being skipped.
            Result.success(CollectionFactory.runInDatabase<List<ThemeEntity>>(dependencies.dispatcher, true, false, DatabaseQueryDispatcher(20)).map { toTheme(it) })
        } catch (t: Exception) {
            ThemeMapper.toThemeException(t).run { Result.failure(this) }
        }
    }

    override suspend fun loadThemesByQuery(query: String): Result<List<SizeKey>> {
        return try {
            Result.success(CollectionFactory.runInDatabase<List<ThemeEntity>>(dependencies.dispatcher, true, false, StringArgStatement(query, 19)).map(Companion::toTheme))
        } catch (e: Exception) {
            Result.failure(ThemeMapper.toThemeException(e))
        }
    }

    override suspend fun saveTheme(theme: SizeKey): Result<Unit> {
        return try {
            // The statement's return value is discarded, so success only means no exception was
            // thrown.
            CollectionFactory.runInDatabase<Any?>(dependencies.dispatcher, false, true, ActionDispatcher2(28, dependencies, ThemeMapper.toThemeEntity(theme)))
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(ThemeMapper.toThemeException(e))
        }
    }

    override suspend fun findTheme(id: String): Result<SizeKey?> {
        return try {
            // When no row is found the result is a success holding null, and toTheme runs only for
            // a non-null entity.
            Result.success(CollectionFactory.runInDatabase<ThemeEntity?>(dependencies.dispatcher, true, false, StringArgStatement(id, 18))?.let(Companion::toTheme))
        } catch (e: Exception) {
            Result.failure(ThemeMapper.toThemeException(e))
        }
    }

    override suspend fun deleteTheme(id: String): Result<Unit> {
        return try {
            // Like saveTheme, the statement's result is discarded, so success says nothing about
            // how many rows were removed.
            CollectionFactory.runInDatabase<Any?>(dependencies.dispatcher, false, true, StringArgStatement(id, 17))
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(ThemeMapper.toThemeException(e))
        }
    }


    companion object {
        /**
         * Converts a database entity to the runtime theme model.
         */
        fun toTheme(entity: ThemeEntity): SizeKey {
            val creationReasonPayload = entity.creationReasonPayload
            // Only the five listed origin strings are accepted. Any other string throws
            // ThemeCorrupted with a null message and a SwitchCaseException as the cause.
            val creationReason = when (val creationReason = entity.creationReason) {
                "user" -> { ThemeKindUser }
                "predefined" -> {
                    // A predefined origin keeps its payload as the raw string, unparsed.
                    val payload = creationReasonPayload ?: throw ThemeRepositoryException.ThemeCorrupted(
                        entity.themeId,
                        "marked as created from predefined theme but missing payload"
                    )
                    EmbeddedThemeSource(payload)
                }
                "wallpaper_change" -> { WallpaperChangeSource }
                "migration" -> { ThemeSpec }
                "imported" -> {
                    val payload = creationReasonPayload ?: throw ThemeRepositoryException.ThemeCorrupted(
                        entity.themeId,
                        "marked as imported but missing payload"
                    )

                    // The imported payload must be JSON for ImportedTheme. A
                    // SerializationException is rethrown as ThemeCorrupted and quotes the raw
                    // payload.
                    val imported = try {
                        Json.decodeFromString(
                            ImportedTheme.serializer(),
                            payload
                        )
                    } catch (e: SerializationException) {
                        throw ThemeRepositoryException.ThemeCorrupted(
                            entity.themeId,
                            "imported payload could not be deserialized: $payload",
                            e
                        )

                    }
                    UserTheme(imported.name, imported.colors)
                }
                else -> throw ThemeRepositoryException.ThemeCorrupted(
                    entity.themeId, null,
                    SwitchCaseException(creationReason)
                )
            }

            val icon = run {
                val pkgName = entity.iconPackPackageName
                // A null package name means the default pack. A path recognised by isNldPath must
                // resolve through requirePack, and any other name becomes a reference by package
                // and display name.
                val iconPack = if (pkgName == null) {
                    AnyconsPack.Default
                } else {
                    if (AnyconsPaths.isNldPath(pkgName)) {
                        val uri = pkgName
                        AnyconsPackFactory.requirePack(uri)
                    } else {
                        IconPackRef(pkgName, entity.iconPackDisplayName)
                    }
                }
                // An unknown shape id falls back to the default shape instead of failing the load.
                val iconShape = IconShape.findByValue(entity.iconShapeId) ?: IconShape.getDefault()
                IconConfig(
                    pack = iconPack,
                    sizePercentage = entity.iconSizePercentage,
                    shape = iconShape
                )
            }
            val font = run {
                val fntId = entity.fontId
                // require throws IllegalArgumentException, which the calling method's catch turns
                // into a Result failure.
                require(fntId.startsWith("fnt_")) { "Invalid font id '$fntId'" }
                // The order of checks matters. For example, "fnt_niagara_roboto_bold" splits into
                // [niagara, roboto, bold] and gives a remote font with family roboto and variant
                // bold, and any parts past the third are ignored. "fnt_user_my_font" gives a user
                // font with the prefix "my_font", because the later parts are joined back with
                // underscores. "fnt_niagara" alone matches nothing and falls back to the default
                // font.
                val parts = fntId.removePrefix("fnt_").split("_")
                val source =
                    if (parts == listOf("system")) SystemFontOption
                    else if (parts == listOf("niagara", "worksans")) DefaultFontOption.instance
                    else if (parts == listOf("niagara", "josefinsans")) JosefinFontOption
                    else if (parts.size >= 3 && parts[0] == "niagara") RemoteFontOption(
                        RemoteFont(
                            family = parts[1],
                            variant = parts[2]
                        )
                    )
                    else if (parts.size >= 2 && parts[0] == "user") FontSource2(
                        fileNamePrefix = parts.drop(1).joinToString("_")
                    )
                    else DefaultFontOption.instance
                ThemeFontConfiguration(
                    source,
                    entity.preferHybridMode
                )
            }
            val customFontSize = run {
                val entityOverride = entity.fontSizeOverride
                // A null override means the font size follows the theme source.
                if (entityOverride != null) FixedSize(entityOverride) else SizeSource.ThemeSource
            }
            val theming = run {
                val entityPreference = entity.textColorStrategy
                // A stored 0 maps to Light and 1 to Dark. Every other value, including unexpected
                // ones, maps to System.
                if (entityPreference == 0) ThemeKind.Light
                else if (entityPreference == 1) ThemeKind.Dark
                else ThemeKind.System

            }
            val glanceStyle = run {
                val atAGlanceStyle = entity.atAGlanceStyleUuid
                AtAGlanceStyleUuid(atAGlanceStyle)
            }
            val topPaddingPercentage = entity.topPaddingPercentage
            // Origin, creation time and id come straight from the entity and the derived values
            // above, and the remaining columns are copied into ThemeData unchanged.
            return SizeKey(
                themeId = entity.themeId,
                createdAt = entity.createdAt,
                origin = creationReason,
                data = ThemeData(
                    icon = icon,
                    font = font,
                    customFontSize = customFontSize,
                    theming = theming,
                    wallpaper = entity.wallpaperId,
                    atAGlance = glanceStyle,
                    topPaddingPercentage = topPaddingPercentage
                )
            )
        }
    }
}
