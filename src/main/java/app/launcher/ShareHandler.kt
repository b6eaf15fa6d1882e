package app.launcher

/** The share setting's action: shares the app with the given sharer. */
class ShareHandler(@JvmField val sharer: Any)
