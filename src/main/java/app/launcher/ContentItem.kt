package app.launcher

/** An entry of a content list: a card, a dialog row or a selectable item. */
interface ContentItem
