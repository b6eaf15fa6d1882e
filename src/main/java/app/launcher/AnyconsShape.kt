package app.launcher

/** Reads an icon style from its "~nld." style string; a malformed string throws SerializationException. */
object AnyconsShape {
    fun parse(styleString: String) = ShapeFactory.parse(styleString)
}
