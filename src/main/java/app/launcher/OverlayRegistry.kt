package app.launcher

/** The screens shown over the home screen, such as the first start, in the order they came. */
class OverlayRegistry {
	private val overlays = LinkedHashSet<Any>()

	fun register(overlay: Any) {
		overlays.add(overlay)
	}

	fun unregister(overlay: Any) {
		overlays.remove(overlay)
	}

	/** Whether any screen covers the home screen. */
	val isShowing: Boolean get() = overlays.isNotEmpty()
}
