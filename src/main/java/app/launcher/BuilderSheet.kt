package app.launcher

import android.view.ContextThemeWrapper

/** A sheet that a dialog builder fills: shown, the builder gets the sheet's scope and fills it. */
class BuilderSheet(@JvmField val builder: Function1<Any?, Any?>) : SheetIcon() {
    override suspend fun create(host: SheetHost): Any = builder

    /** Builds the sheet on the screen's themed context and shows it. */
    fun show(context: ContextThemeWrapper, host: SheetHost?) {
        val scope = DialogScope(host, context, null)
        builder.invoke(scope)
        // a builder that shows its sheet itself (ActionDispatcher2 3's showIn) is shown once
        if (scope.dialog == null) scope.show()
    }
}
