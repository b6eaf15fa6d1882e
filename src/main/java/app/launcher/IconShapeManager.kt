package app.launcher

import android.graphics.drawable.AdaptiveIconDrawable
import android.graphics.drawable.Drawable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Manages icon shape selection and non-adaptive icon reshaping.
 */
class IconShapeManager(
    private val scope: Account2,
    @JvmField val iconState: AppsAdapterAccessor,
    @JvmField val iconHolder: ItemClickHandler,
    private val collectorHost: SnackbarHostProvider,
    private val dispatcherProvider: InjectorContract,
    private val shapeRepository: IconShapeRepository,
    private val listenerHolder: AnimatorListenerHolder,
    @JvmField val settingsStore: Prefs,
    private val preferenceStore: PreferenceStore,
) {

    companion object {}

    /**
     * Update icon shape from the shapes reported through [collectorHost].
     * Returns false if no shape was settled.
     */
    suspend fun updateIconShape(packageName: String?): Boolean {
        val currentShapeId = iconHolder.currentShapeId
        val candidates =
            if (AnyconsPaths.isNldPath(packageName) || !AppFlags.adaptiveIcons) {
                emptyList()
            } else {
                withContext(Dispatchers.Default) { AdaptiveIconResolver(packageName).resolve() }
            }
        var success = false
        // Keeps the last three detections so a shape can be judged across several collected
        // batches rather than one.
        val recentShapes = ShapeHistory(3)
        var result = currentShapeId
        val context = dispatcherProvider.context
        collectorHost.collect { icons ->
            val shape = shapeRepository.detectShape(icons, candidates, context, recentShapes, currentShapeId)
            if (shape != null) {
                result = shape
                success = true
            }
        }
        // Reports failure only when no collected batch produced a shape; a later null detection
        // never undoes an earlier success.
        return if (!success) false
        else {
            // Identity comparison: the stored id is rewritten and the change logged only when
            // detection returned a different object than the starting one.
            if (currentShapeId !== result) {
                AnalyticsLogger.log("icon_shape_changed")
                iconHolder.shapeId = result.shapeId
            }
            true
        }
    }

    /**
     * Refresh adaptive icon state and shape.
     * Returns false if the shape update did not settle a shape.
     */
    suspend fun refreshIcon(packageName: String?): Boolean {
        val icons = checkAdaptiveIcon(packageName)
        // A non-adaptive icon skips shape detection entirely; only an adaptive icon whose shape
        // fails to settle returns false.
        if (icons.adaptive && !updateIconShape(packageName)) return false

        val shouldReshape = iconHolder.shouldReshapeNonAdaptiveIcons2()
        // Writes the flag only when it differs, avoiding a redundant store.
        if (shouldReshape != icons.reshape) { iconHolder.shouldReshape = icons.reshape }
        return true
    }

    /**
     * Check whether [packageName]'s icon is an adaptive icon (or whether the
     * designated reference icon is adaptive when [packageName] is null).
     */
    suspend fun checkAdaptiveIcon(packageName: String?): AdaptiveResult {
        if (packageName != null)
            // A named package always yields reshape = false; only the reference icon path can turn
            // reshaping on.
            return AdaptiveResult(adaptive = scope.requestIcon(packageName)?.check() == true, reshape = false)
        var adaptive = false
        if (AppFlags.adaptiveIcons) {
            // nldIcon() is asserted non-null, so a missing reference icon throws here.
            val icon: Drawable? = withContext(Dispatchers.IO) { nldIcon()!!.resolve() }
            adaptive = icon is AdaptiveIconDrawable
        }
        return AdaptiveResult(adaptive, adaptive)
    }

    /** The launcher's own icon: the reference whose shape tells whether icons are adaptive. */
    private fun nldIcon(): ReferenceIcon? = ReferenceIcon(dispatcherProvider.context)
}
