/*
 * Handles two callbacks for the wallpaper collection screen: the result of a content pick and the
 * window insets. A picked Uri is wrapped as a user-picked wallpaper source and passed in a Bundle
 * to ThemeEditorActivity, which opens with a slide animation. A null Uri only clears the
 * activity's isLoaded flag. The insets callback moves the header, motion layout and bottom bar
 * clear of the system bars.
 */
package app.launcher

import android.app.ActivityOptions
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import dralalio.launcher.R
import dralalio.launcher.theming.editor.ThemeEditorActivity
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity

class WallpaperPickListener(
    val activity: WallpaperCollectionActivity
) : ActivityResultCallback<Uri?>, OnApplyWindowInsetsListener {

    override fun onActivityResult(uri: Uri?) {
        activity.apply {
            // A null uri means nothing was picked, so the loading flag is cleared and no editor is
            // started.
            uri ?: run {
                isLoaded = false
                return
            }

            val requestCode = WallpaperCollectionActivity.requestCode
            val source = WallpaperSource.UserPicked(uri)
            val args = Bundle()
            // The source travels in the intent extras under the "arg_wallpaper_source" key.
            args.putParcelable("arg_wallpaper_source", source)
            val intent = Intent(this, ThemeEditorActivity::class.java)
            intent.putExtras(args)
            intent.setSourceBounds(null)
            val animation = ActivityOptions.makeCustomAnimation(this, R.anim.slide_in_bottom, R.anim.slide_out_top)
            // If starting the activity throws, a short unknown-error toast is shown instead of
            // crashing, and isLoaded is still cleared afterwards.
            try {
                startActivity(intent, animation.toBundle())
            } catch (e: Exception) {
                Toast.makeText(this, R.string.error_unknown, Toast.LENGTH_SHORT).show()
            }

            isLoaded = false
        }
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val requestCode = WallpaperCollectionActivity.requestCode
        val systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())

        activity.apply {
            val headerLayoutParams = headerTextView.layoutParams as ViewGroup.MarginLayoutParams
            // The top margin is the system bar top inset plus the material36 dimension; for
            // example, an inset of 63 px and a 99 px dimension give 162 px.
            headerLayoutParams.topMargin = systemInsets.top + DimenCompat.getDimenPixelSize(activity, R.dimen.material36)
            headerTextView.layoutParams = headerLayoutParams

            // Only the top padding is replaced, and the other sides keep their current values.
            motionLayout.setPadding(
                motionLayout.paddingLeft,
                systemInsets.top,
                motionLayout.paddingRight,
                motionLayout.paddingBottom
            )

            // The bottom padding becomes the bottom system inset plus material8, so the bar's
            // content sits above the navigation area.
            bottomBarView.setPadding(
                bottomBarView.paddingLeft,
                bottomBarView.paddingTop,
                bottomBarView.paddingRight,
                systemInsets.bottom + DimenCompat.getDimenPixelSize(activity, R.dimen.material8)
            )
        }

        // The insets are returned unchanged, so this listener does not mark them as consumed.
        return insets
    }
}
