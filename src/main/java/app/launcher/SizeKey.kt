package app.launcher

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A saved theme: its id, when it was made, what it was made from (the metadata, also read as its
 * source) and its data, held live so that the editor's changes reach every reader.
 */
class SizeKey(
    @JvmField val id: String,
    @JvmField val createdTime: Long,
    @JvmField val metadata: ThemeSource,
    data: ThemeData,
) {
    /** The theme's data as it is now. */
    class Live(data: ThemeData) {
        @JvmField val state = MutableStateFlow(data)

        // The same state under the names its readers use
        @JvmField val flow = state
        @JvmField val derived = state
        @JvmField val lazyTheme = state
        @JvmField val lazyData = state
        @JvmField val value = state

        override fun toString(): String = state.value.toString()
    }

    @JvmField val live = Live(data)

    @JvmField val key: String = id
    @JvmField val themeId: String = id
    @JvmField val themeName: String = id
    @JvmField val createdAt: Long = createdTime
    @JvmField val source: ThemeSource = metadata
    @JvmField val timestamp: Long = createdTime
    /** The theme's name and place in the theme switcher's list: a saved theme is named by its id, placed by its creation time. */
    @JvmField val name: String = id
    @JvmField val sortOrder: Long = createdTime

    // The live data under the names its readers use
    @JvmField val data = live
    @JvmField val theme = live
    @JvmField val themeHolder = live
    @JvmField val themeStore = live
    @JvmField val themeScope = live
    @JvmField val dataHolder = live
    @JvmField val sizeKey = live
    @JvmField val scope = live

    companion object {
        /** A saved theme, under the names the theme converter gives its parts. */
        operator fun invoke(themeId: String, createdAt: Long, origin: ThemeSource, data: ThemeData): SizeKey =
            SizeKey(themeId, createdAt, origin, data)
    }

    override fun equals(other: Any?): Boolean =
        this === other || (other is SizeKey && id == other.id && createdTime == other.createdTime &&
            metadata == other.metadata && live.state.value == other.live.state.value)

    override fun hashCode(): Int = ((id.hashCode() * 31 + createdTime.hashCode()) * 31 + metadata.hashCode()) * 31 + live.state.value.hashCode()

    override fun toString(): String = "Theme(id=$id, createdTime=$createdTime, metadata=$metadata, data=$live)"
}
