package app.launcher

import android.content.Context
import dralalio.launcher.themes.ThemesActivity

/** Opens the themes screen of the type (1 predefined, 2 user themes), on the theme with themeId if given. */
internal fun ThemesActivity.Companion.open(type: Int, context: Context, themeId: String?) =
    ThemesActivityCompanion.launchThemes(type, context, themeId)
