package app.launcher

/** The cards a section shows, in order, and how they are laid out. */
class CardList(val cards: List<Any>, val style: ListStyle)
