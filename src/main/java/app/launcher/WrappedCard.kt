package app.launcher

/** A card that shows one plain list item. */
class WrappedCard(val item: Any)
