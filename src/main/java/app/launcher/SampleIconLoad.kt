package app.launcher

/**
 * Draws the icon pack screen's sample icons (MessagingAppTask 3's entries: an icon resource and
 * an alias) in the Anycons style [option], in the theme's colours, each kept in the page's icon
 * cache (PageSource.loadDrawable). The result lists the icons in the order of [items]; an entry
 * whose icon can't be drawn gives null.
 */
class IconLoadCoroutine(
    val source: PageSource,
    val option: AnyconsStyleOption,
    val items: Collection<*>,
    val completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Any? {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): Any? {
        val theme = source.context
        val provider = IconProvider(option, IconPalettes.forTheme(theme), theme.currentTheme().iconColors)
        return items.map { item ->
            // The entry's first number is its icon resource.
            val iconRes = when (item) {
                is Number -> item.toInt()
                is IconEntry -> item.width
                is LoadItem -> item.size
                else -> null
            }
            iconRes?.let { runCatching { PageSource.loadDrawable(source, provider, it, null) }.getOrNull() }
        }
    }
}
