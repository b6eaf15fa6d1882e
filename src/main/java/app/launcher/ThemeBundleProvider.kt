/*
 * Builds an Android Bundle that describes a stored theme and logs it as an event from a background
 * coroutine. launchSync starts a coroutine in scope, launchSyncInternal calls buildBundle, and the
 * result goes to Analytics.logEvent under the given event name. buildBundle reads the theme state
 * from the SizeKey, hashes its key with a secret kept in settings, asks repository for the
 * wallpaper, and turns each setting into fixed string values. The secret in settings is the only
 * state shared across calls.
 */
package app.launcher

import android.os.Bundle
import app.launcher.CustomWallpaper as ExternalWallpaper
import app.launcher.FontSource2 as UserFont
import app.launcher.IconPackRef as ThirdPartyIconPack
import app.launcher.JosefinFontOption as JosefinFont
import app.launcher.RemoteFontOption as CustomFont
import app.launcher.SystemFontOption as SystemFont
import app.launcher.ThemeKindUser as ThemeMode
import app.launcher.WallpaperCollectionWallpaper as WallpaperCollection
import b.ContextKeys.createOrCurrent
import kotlinx.coroutines.launch
import b.ContextKeys
import java.util.UUID
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import dralalio.launcher.icon.IconShape

/**
 * Describes a theme's settings as a `Bundle` and shares it in the background.
 */
class ThemeBundleProvider(private val repository: WallpaperPersister, private val settings: WallpaperCache) :
    ShareLink {
    /**
     * Built once per instance, so every coroutine started by launchSync runs in this scope.
     */
    private val scope = createOrCurrent(AppContexts.createContext().withKey(ContextKeys.contextKey))

    /**
     * Builds the `Bundle` describing the theme of [id]: its hashed id, wallpaper, at-a-glance
     * style, icons, font, text color and creation reason.
     */
    suspend fun buildBundle(id: SizeKey): Bundle {
        // The cast throws ClassCastException if the current state is not ThemeData.
        val data = (id.themeHolder.state.value as ThemeData)
        val iconSpecs = data.icons
        val fontConfig = data.fontConfig

        return Bundle().apply {
            // HMAC-SHA256 of the theme key, using a secret generated once and then stored
            var hmacKey = settings.hmacKey
            // On first use a random UUID string becomes the key and is stored, so later calls
            // reuse it and the same theme key always gives the same theme_id.
            if (hmacKey == null) {
                hmacKey = UUID.randomUUID().toString()
                settings.hmacKey = hmacKey
            }
            require(hmacKey.length > 0) { "hmac cannot be generated with an empty key " }
            val mac = Mac.getInstance("HmacSHA256")
            mac.init(SecretKeySpec(hmacKey.toByteArray(Charsets.UTF_8), "HmacSHA256"))
            // Each byte becomes two lowercase hex digits, so the 32-byte MAC yields a 64-character
            // string; a byte of -1 formats as "ff".
            val encodedId: String = mac.doFinal(id.key.toByteArray(Charsets.UTF_8))
                .joinToString("") { "%02x".format(it) }
            putString("theme_id", encodedId)
            // Wallpaper
            val wallpaperData = repository.fetchTheme(data.id).getOrNull()
            if (wallpaperData != null) {
                // This id shadows the parameter only inside this if block; only theme and
                // collection wallpapers carry a wallpaper_id.
                val (path, id) = when (wallpaperData) {
                    is ExternalWallpaper -> Pair("external", null)
                    is ImageData -> Pair("user", null)
                    is ThemeWallpaper -> Pair("theme", wallpaperData.themeDefinition.wallpaperId.id)
                    is WallpaperCollection -> Pair("wallpaper_collection", wallpaperData.definition.wallpaperId.id)
                    else -> Pair("default", null)
                }
                putString("wallpaper_type", path)
                if (id != null){
                    putString("wallpaper_id", id)
                }
            }
            // At-a-glance
            putString("at_a_glance_style", data.glanceStyle.uuid)
            // Icons
            val (iconPackType, extra) = when (val pack = iconSpecs.pack) {
                is SystemIconPack -> Pair("system", null)
                is AnyconsPack -> Pair("anycons", pack.packName)
                is ThirdPartyIconPack -> Pair("third_party", null)
                else -> Pair("system", null)
            }
            // Unknown pack types are reported as "system", and only anycons packs add
            // icon_pack_extra.
            putString("icon_pack_type", iconPackType)
            if (extra != null)
                putString("icon_pack_extra", extra)
            // The size is widened to Long, so readers must fetch it with getLong.
            putLong("icon_size", iconSpecs.size.toLong())
            // No else branch is needed because all three shapes are listed; adding a shape makes
            // this when fail to compile.
            val shape = when (iconSpecs.shape) {
                IconShape.CIRCLE -> "circle"
                IconShape.SQUIRCLE -> "squircle"
                IconShape.ROUNDED_SQUARE -> "rounded_square"
            }
            putString("icon_shape", shape)
            // Font
            val (fontType, fontName) = when (val font = fontConfig.font) {
                is SystemFont -> "system" to null
                is DefaultFontOption -> "niagara" to "worksans"
                is JosefinFont -> "niagara" to "josefinsans"
                is CustomFont -> "niagara" to font.option.name
                is UserFont -> "user" to null
                else -> "system" to null
            }
            // Built-in fonts share the type "niagara" and differ only in font_name; unknown
            // options fall back to "system".
            putString("font_type", fontType)
            if (fontName != null)
                putString("font_name", fontName)
            // Text color
            val textColor = when (data.kind) {
                // A System theme follows the wallpaper for its text color, so it is reported as
                // "wallpaper".
                ThemeKind.System -> "wallpaper"
                ThemeKind.Light -> "light"
                ThemeKind.Dark -> "dark"
            }
            putString("text_color", textColor)
            // Source
            val (from, name) = when (id.source) {
                // Here id is the SizeKey parameter again. Singleton sources match by equality, and
                // any unlisted source is reported as "user".
                ThemeMode -> Pair("user", null)
                WallpaperChangeSource -> Pair("wallpaper_change", null)
                ThemeSpec -> Pair("initial_migration", null)
                is EmbeddedThemeSource -> Pair("predefined_theme", id.source.themeId)
                is ThemeAttributes -> Pair("imported", id.source.name)
                else -> Pair("user", null)
            }
            putString("creation_reason", from)
            if (name != null)
                putString("creation_reason_extra", name)
        }
    }

    override fun launchSync(packName: String, id: SizeKey) {
        // Returns at once, so the caller never sees when logging happens or whether building the
        // bundle failed.
        scope.launch {
            launchSyncInternal(packName, id)
        }
    }

    /** Logs the event packName with the bundle that describes the theme. */
    private suspend fun launchSyncInternal(packName: String, id: SizeKey) {
        // The bundle is built fully, including the suspending wallpaper fetch, before the event is
        // logged.
        Analytics.logEvent(packName, buildBundle(id))
    }

}
