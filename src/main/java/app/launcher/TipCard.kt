package app.launcher

/** A dismissable tip shown as a card; onDismiss runs when the user closes it. */
class TipCard(@JvmField val onDismiss: (TipCard) -> Unit)
