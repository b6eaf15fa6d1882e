package app.launcher

/** An action chosen from an item's menu; type tells which. */
class ItemAction(@JvmField val type: Enum<*>)
