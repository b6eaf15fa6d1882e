package dralalio.launcher.widget

/** A widget could not be bound, configured or stored. */
open class WidgetCreationException(message: String? = null, cause: Throwable? = null) :
    Exception(message, cause)

/** The user declined to bind or configure a widget. */
class UserCanceledWidgetCreationException : WidgetCreationException("canceled by the user")
