package app.launcher

import android.content.Context

/** The themes the themes screen lists: the predefined ones and those the user made. */
class ThemeListProvider {
    val predefinedThemes = ArrayList<ThemeItem>()
    val userThemes = ArrayList<ThemeItem>()

    suspend fun loadPredefinedThemes(context: Context): List<ThemeItem> = predefinedThemes.toList()

    suspend fun loadUserThemes(context: Context): List<ThemeItem> = userThemes.toList()
}
