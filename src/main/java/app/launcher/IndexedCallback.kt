package app.launcher

import android.view.View
import android.widget.ImageView
import coil3.request.ImageRequest
import coil3.request.target
import dralalio.launcher.R
import dralalio.launcher.themes.ArtistInformation

/**
 * The plain (not suspending) sheet callbacks of ActionDispatcher3, called with the sheet's scope
 * and a view or result; [kind] picks the body and [target] is what the sheet was shown for.
 */
class IndexedCallback(@JvmField val kind: Int, @JvmField val target: Any?) : Callback {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            // Binds the artist credits content: the profile picture and the signature.
            4 -> {
                val information = target as ArtistInformation
                val view = p2 as View
                val context = view.context
                fun show(id: Int, source: WallpaperSource) {
                    val data: Any = when (source) {
                        is RemoteWallpaper -> source.url
                        is WallpaperSource.UserPicked -> source.uri
                        else -> source
                    }
                    ImageLoaders.get(context).enqueue(
                        ImageRequest.Builder(context).data(data).target(view.findViewById<ImageView>(id)).build())
                }
                show(R.id.profile_image_view, information.profilePicture.resource)
                show(R.id.signature_image_view, information.signature.resource)
                view.findViewById<View>(R.id.loading_animation_view)?.visibility = View.GONE
            }
            5 -> (target as HideAppsScreen).onExplanationDismissed()
            14 -> (target as GlobalSettingsPage).openColorModeSettings()
            else -> throw IllegalStateException("Unknown kind $kind")
        }
        return Unit
    }
}
