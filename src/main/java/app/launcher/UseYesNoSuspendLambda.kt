package app.launcher

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import dralalio.launcher.themes.ArtistInformation
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Runs while the loading animation fades in: shows the artist's name on the host's title and
 * reveals the artist's picture and signature views. Answers whether the artist is shown.
 */
class UseYesNoSuspendLambda(
    private val scope: CoroutineScope,
    private val host: ArtistHost,
    private val artist: ArtistInformation,
    private val pictureView: AppCompatImageView,
    private val signatureView: AppCompatImageView,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (Any?) -> Any? {
    override suspend fun invoke(input: Any?): Any? {
        (host.titleView as? android.widget.TextView)?.text = artist.name
        pictureView.visibility = View.VISIBLE
        signatureView.visibility = View.VISIBLE
        return true
    }
}
