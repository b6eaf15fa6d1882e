package app.launcher

/** Asks before all settings are reset. */
class ResetSettingsDialog(val actions: SecretCommandActions) : SheetDialog {
    override fun build(scope: DialogScope) {
        scope.setTitle("Reset settings?")
        scope.addPositiveButton("Reset", "") { _, _ ->
            // Home's favourites are kept beside the settings (FavoritesSourceImpl): they are layout, and stay
            val prefs = actions.preferences
            prefs.edit().clear().putStringSet(FavoritesDao.KEY, prefs.getStringSet(FavoritesDao.KEY, null))
                .putString(FavoritesSourceImpl.ORDER_KEY, prefs.getString(FavoritesSourceImpl.ORDER_KEY, null)).apply(); Unit
        }
    }
}
