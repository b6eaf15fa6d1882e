package app.launcher

/** The widgets a theme places on the home screen. */
interface WidgetConfiguration
