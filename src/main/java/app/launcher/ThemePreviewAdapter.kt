package app.launcher

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.progressindicator.CircularProgressIndicator
import dralalio.launcher.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** The theme previews of the themes screen, each drawn by the presenter; a tap on a theme that cannot be applied tells why. */
class ThemePreviewAdapter(
    val scope: CoroutineScope,
    val inflater: LayoutInflater,
    val presenter: ThemePreviewPresenter,
    val onBlocked: (BlockedApplyState) -> Unit,
    val iconSizeController: Any?,
    val wallpaperManager: Any?,
    val themeRepository: Any?,
    val iconPackManager: Any?,
    val themeExporter: Any?,
    val coroutineDispatcher: Any?,
    val customPalettesScreen: Any?,
    val settingsStore: Any?,
    val bitmapManager: Any?,
    val shakeDetector: Any?,
    val initWeatherManagerUseCase: Any?,
    val replaceWeatherManagerUseCase: Any?,
    val getUseNewThemeEngine: Any?,
    val getIncludeDefaultPaletteUseCase: Any?,
) : RecyclerView.Adapter<ThemePreviewAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.header_text_view)
        val previewContainer: ViewGroup = view.findViewById(R.id.preview_container)
        val wallpaper: ImageView = view.findViewById(R.id.wallpaper_thumbnail)

        /** Draws the theme the holder was last bound to; binding it anew cancels it. */
        var drawing: Job? = null

        /** Shown while the holder's theme is being applied. */
        val loadingIndicator: CircularProgressIndicator = view.findViewById(R.id.loading_indicator)
    }

    /** The listed themes; every change redraws the list. */
    inner class Items {
        val list = ArrayList<ThemeItem>()

        /** The theme at position; an app it needed that is installed since (got from the store), or Pro bought since, no longer blocks it. */
        operator fun get(position: Int): ThemeItem = list[position].let { item ->
            if (item.applyState is PremiumBlock && (org.koin.java.KoinJavaComponent.get<ProfileSource>(ProfileSource::class.java) as CalendarSettings).getSettings().enabled) return item.copy(applyState = null)
            val app = (item.applyState as? MissingAppBlock)?.app ?: return item
            if (runCatching { inflater.context.packageManager.getPackageInfo(app.packageName, 0) }.isSuccess) item.copy(applyState = null) else item
        }

        fun replaceAll(themes: List<ThemeItem>) {
            list.clear()
            list.addAll(themes)
            notifyDataSetChanged()
        }

        fun removeAt(position: Int) {
            list.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    val items = Items()

    override fun getItemCount() = items.list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(inflater.inflate(R.layout.theme_preview_item, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.title.text = item.id
        holder.wallpaper.setImageDrawable(null)
        holder.drawing?.cancel()
        holder.drawing = scope.launch { presenter.draw(item, holder) }
        val state = item.applyState
        holder.itemView.setOnClickListener(if (state is BlockedApplyState) View.OnClickListener { onBlocked(state) } else null)
    }
}
