package app.launcher

/** A tile of a dialog sheet: its texts, actions, selection state and look. */
data class TileItem(
    @JvmField val title: CharSequence,
    @JvmField val subtitle: CharSequence?,
    @JvmField val link: Any?,
    @JvmField val emphasis: TileEmphasis?,
    @JvmField val tertiaryCallback: Any?,
    @JvmField val checkedChangedCallback: Function1<Any?, Any?>?,
    @JvmField val position: Int,
    @JvmField val id: Any?,
    @JvmField val checked: Boolean,
    @JvmField val layoutId: Int,
    @JvmField val style: ItemStyle?,
    @JvmField val emphasized: Boolean,
    @JvmField val transparentRipple: Boolean,
    @JvmField val tertiaryAction: Function1<Any?, Any?>?,
)
