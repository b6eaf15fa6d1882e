package app.launcher

import android.view.View
import com.airbnb.lottie.LottieAnimationView
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The job AnimatedValueMapper launches in the host's scope: binds the item view's animation
 * (the first-commit AnimationBinder function) with the mapper's settings.
 */
class AnimationBinder(
    private val clearWallpaper: Boolean,
    private val host: ArtistHost,
    private val container: View,
    private val looping: Boolean,
    private val action: (LottieAnimationView) -> Unit,
    private val animationRes: Int,
    completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        AnimationBinder(clearWallpaper, host, container, looping, action, animationRes)
        return Unit
    }
}
