package app.launcher

import android.view.View

/** Shows the home screen's popups in [container]. */
class PopupController(val container: View, val dependencies: PopupDependencies)
