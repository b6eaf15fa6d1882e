package app.launcher

/** Attaches launcher hosts to the registry. */
class HostBinder(@JvmField val registry: Any)
