package app.launcher

/** The icon maker of the current size, pack and shape (IconLoader2.iconProvider()), under the icon loaders' name. */
typealias IconProviderImpl = IconCreator

/** The icon options in use, under the icon loaders' name. */
typealias IconSettingsImpl = IconSettings
