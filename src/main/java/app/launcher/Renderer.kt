package app.launcher

import android.view.View

/** Builds view animations of a given kind whose strength is read from [amount] when they run. */
interface Renderer {
    fun invoke(kind: Int, amount: () -> Float): (View) -> Unit
}
