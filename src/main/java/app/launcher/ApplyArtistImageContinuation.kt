package app.launcher

import androidx.appcompat.widget.AppCompatImageView
import dralalio.launcher.themes.ArtistInformation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/**
 * Returns a task that applies the image of an artist theme.
 *
 * The task yields true if applying the image failed.
 */
internal fun applyArtistImage(
    context: ThemeCompositor,
    information: ArtistInformation,
    coverView: AppCompatImageView,
    view: AppCompatImageView
): suspend () -> Boolean = {
    runCatching {
        // The scope makes refresh wait for child coroutines started by the call, so their failures
        // are also reported as true.
        coroutineScope {
            context.applyArtistImage(information, coverView, view)
        }
    }.isFailure
}

/**
 * Returns a task that loads the icon image on the default dispatcher.
 */
internal fun applyIconImage(
    request: ServiceWidgetRequestBuilder,
    theme: ServiceWidgetProviderState,
    context: ServiceWidgetContent,
    view: ForegroundRendering,
    coverView: ArtistInformationSerializer
) = suspend {
    // Loading runs off the caller's thread; the task resumes on the caller's dispatcher with the
    // result.
    withContext(Dispatchers.Default) {
        context.load(request, theme, view, coverView)
    }
}
