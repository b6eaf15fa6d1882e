package app.launcher

import android.content.Context

/** Carries out the actions of an item's menu on that item. */
class ItemActionHandler(
    @JvmField val context: Context,
    @JvmField val item: LauncherItem,
    @JvmField val appManager: AppManager,
    @JvmField val settings: Any,
    @JvmField val dialogs: DialogPresenter,
    @JvmField val appLauncher: AppLauncher,
    @JvmField val menu: ItemMenu,
    @JvmField val shortcutManager: ShortcutPinManager,
    @JvmField val itemList: Any,
) {
    /** The menu the actions were chosen from; launchSource tells where launches come from. */
    class ItemMenu(@JvmField val launchSource: Any?)
}
