package app.launcher

/** The theme that an icon image is loaded for. */
interface ServiceWidgetProviderState
