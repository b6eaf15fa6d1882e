package dralalio.launcher.text

/** Applies the font the user picks and tells the screen to show the change. */
class FontSelector(
    @JvmField val repository: Any,
    @JvmField val fontSource: () -> List<*>,
    @JvmField val executor: Any,
    private val onChanged: Runnable,
) {
    fun refresh() = onChanged.run()

    companion object {
        @JvmStatic
        fun selectSystemFont(selector: FontSelector, option: Any) {
            (selector.repository as FontManager).setFontType(0)
            selector.refresh()
        }

        @JvmStatic
        fun selectRemoteFont(selector: FontSelector, option: app.launcher.RemoteFontOption) {
            (selector.repository as FontManager).applyRemoteFont(option.font)
            selector.refresh()
        }
    }
}
