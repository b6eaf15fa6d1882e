package app.launcher

import androidx.core.graphics.drawable.toBitmap
import com.google.android.material.slider.Slider
import dralalio.launcher.ui.HomeActivity
import kotlin.coroutines.Continuation

/**
 * Work that screens start off their main flow; [kind] selects: 0 sets the changelog video's
 * progress slider's end to each emitted video length (ms), 1 refreshes the home content once the
 * home activity is created, 18 draws the usage-id pattern into a bitmap for the debug sheet's
 * header, 22 reads the purchases again for the given products (none without a billing service).
 */
@Suppress("UNCHECKED_CAST")
class BackgroundTask<R>(val target: Any?, val arg: Any?, val completion: Continuation<*>?, val kind: Int) :
    suspend (Any?) -> R {
    constructor(target: Any?, completion: Continuation<*>?, kind: Int) : this(target, null, completion, kind)

    override suspend fun invoke(value: Any?): R = when (kind) {
        0 -> (arg as Slider).setValueTo((value as Number).toFloat())
        1 -> (target as HomeActivity).homeRefresher.refresh()
        18 -> (arg as HashPattern).toBitmap(512, 512)
        else -> (target as PurchaseProvider).fetchPurchases()
    } as R
}
