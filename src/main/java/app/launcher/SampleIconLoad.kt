package app.launcher

/**
 * Draws the icon pack screen's sample icons (MessagingAppTask 3's entries: an icon resource and
 * an alias) in the Anycons style [option], each in its app's colour (ItemRequest) and kept in the
 * page's icon cache (PageSource.loadDrawable), through the PageSource.collectIcons extension. The
 * result lists the icons (LoadedIcon) in the order of [items].
 */
class IconLoadCoroutine(
    val source: PageSource,
    val option: AnyconsStyleOption,
    val items: Collection<*>,
    val completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): Any? =
        // The entries are MessagingAppTask 3's LoadItems; collectIcons draws each one.
        source.collectIcons(option, items as Collection<LoadItem>)
}
