package app.launcher

/** Holds the widget host once it is loaded. */
class WidgetHostHolder {
    @JvmField var widgetHost: WidgetHost? = null
}
