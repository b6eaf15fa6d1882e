package app.launcher

import dralalio.launcher.icon.IconShape

/** The last [size] shapes detected, oldest first. */
class ShapeHistory(private val size: Int) {
    private val shapes = ArrayDeque<IconShape>()

    fun add(shape: IconShape) {
        if (shapes.size == size) shapes.removeFirst()
        shapes.addLast(shape)
    }

    /** The shape every kept detection agrees on, once the history is full; else null. */
    fun settled(): IconShape? =
        shapes.firstOrNull()?.takeIf { first -> shapes.size == size && shapes.all { it == first } }
}
