package app.launcher

/** An event waiting to be handled; the handler receives the event itself. */
class PendingEvent(@JvmField val payload: Any?)
