package dralalio.launcher.theming.wallpapers

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import dralalio.launcher.ui.RubberBandLayout

/** The wallpaper grid: two columns, inside the rubber band layout that stretches on overscroll. */
class WallpaperLayoutManager(context: Context, val rubberBandLayout: RubberBandLayout) : GridLayoutManager(context, 2)
