package app.launcher

/** A suggested entry of a list: the value it suggests (a style, an icon pack's config, a featured item). */
data class SuggestionItem(@JvmField val value: Any?) : ListItem
