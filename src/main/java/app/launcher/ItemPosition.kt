package app.launcher

/** Where an item stands in the home screen's sections. */
interface ItemPosition
