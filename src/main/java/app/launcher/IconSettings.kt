package app.launcher

/** The icon options in use: where icons are held, the icon pack and the icon shape. */
class IconSettings(
    @JvmField val iconHolder: IconHolderProvider,
    @JvmField val pack: IconPackProvider,
    @JvmField val shape: IconShapeManager,
)
