package app.launcher

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.LauncherApps
import android.content.pm.ShortcutInfo
import android.net.Uri
import android.provider.ContactsContract
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import dralalio.launcher.R
import dralalio.launcher.savesystem.Database
import dralalio.launcher.ui.HomeActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get

/**
 * Home's search page: while it is open, home's list shows the results of the query (SearchSuggestions
 * over AppComponents2's sources) in place of the apps; a tap on a result opens it. As the search
 * screen (SearchFragment) it gives the Play Store row its query.
 */
class SearchResults(val activity: HomeActivity, val recyclerView: RecyclerView, topInset: Int, val history: SearchHistoryRepository?) : SearchPanel(), SearchFragment {
    override val context: Context
        get() = activity

    override val state: Any?
        get() = SearchState(query, query.codePoints().toArray().mapTo(ArrayList()) { CharacterInfo(it) })

    private val preferences: SharedPreferences = activity.get()

    /** The four colours of the contacts' letter icons. */
    val contacts = ContactSearchProvider(activity, activity.get(), activity.get(),
        ContactSearchProvider.Colors(0xFF5C6BC0.toInt(), 0xFF26A69A.toInt(), 0xFFEF5350.toInt(), 0xFFFFA726.toInt()))

    val suggestions = SearchSuggestions(
        AppComponents2(activity, activity.get(), contacts, preferences, history,
            // the current profile's apps (no icon provider: the rows show labels)
            AppSuggestionSource(activity.get<FavoritesRepository>(), activity.get<Database>(), (activity.get<DispatchContext>() as UserHandleWrapper).userId, null),
            PrivateSpaceItem(activity, activity.lifecycleScope, activity.get<DispatchContext>(), activity.get<HostState>(), null, null, null, null, activity.get<CallState>()),
            activity.get<AppListRepository>()),
        this,
        DefaultNodeChange(activity, topInset),
        LauncherDefaultsImpl(activity),
        preferences,
    )

    /** The results shown, in source order. */
    var items: List<Any?> = emptyList()
        private set

    val adapter = Adapter()
    private var homeAdapter: RecyclerView.Adapter<*>? = null
    private var job: Job? = null

    init {
        // A permission granted while home was away (the contacts row asks for one) shows at once.
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                if (recyclerView.adapter === adapter) performSearch()
            }
        })
    }

    /** The search page opens: the list shows the results, which follow the search settings. */
    fun show() {
        if (recyclerView.adapter !== adapter) {
            homeAdapter = recyclerView.adapter
            recyclerView.adapter = adapter
            preferences.registerOnSharedPreferenceChangeListener(suggestions)
        }
        performSearch()
    }

    /** The search page closes: the list shows the apps again. */
    fun hide() {
        job?.cancel()
        if (recyclerView.adapter === adapter) {
            recyclerView.adapter = homeAdapter
            preferences.unregisterOnSharedPreferenceChangeListener(suggestions)
        }
    }

    /** Searches the query anew; a newer search replaces one still running. */
    override fun performSearch() {
        val text = query
        job?.cancel()
        job = activity.lifecycleScope.launch {
            @Suppress("UNCHECKED_CAST")
            (suggestions.fetchSuggestions(text) as Flow<List<Any?>>).collect { results ->
                items = results
                adapter.notifyDataSetChanged()
            }
        }
    }

    /** Opens what a tapped result stands for. */
    fun open(item: Any?, view: View) {
        // A search that found what was opened is kept among the past searches.
        if (item is App || item is ShortcutInfo || item is ContactItem || item is StoreSearchItem || item is FeatureFlagSet) history?.add(query)
        when {
            // The cursor after it (as startSearch puts it): what is typed next continues the past search.
            item is RecentSearchItem -> activity.searchBarController.searchField.run { setText(item.query); setSelection(item.query.length) }
            item === contacts.showMoreItem -> {
                contacts.expanded = true
                performSearch()
            }
            item is App -> activity.homeListController.launch(item)
            item is SuggestionEntry -> activity.homeListController.launch(item.item as App)
            item is ListingItem -> item.onClick?.invoke(null, null, view, item)
            item is ShortcutInfo -> try {
                activity.getSystemService(LauncherApps::class.java)?.startShortcut(item, null, null)
            } catch (e: RuntimeException) {
                // The shortcut is gone or disabled, or the launcher is no longer the default one: said as a home shortcut's tap does.
                activity.homeListController.shortcutNotStarted()
            }
            item is ContactItem -> CompatUtils.startActivityOrShowToast(
                Intent(Intent.ACTION_VIEW, Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_LOOKUP_URI, item.lookupKey)),
                activity, view,
            )
            // Refused for good, the system answers at once and shows nothing: the app's settings page opens, where it can be allowed.
            item is PermissionRequestItem -> activity.lifecycleScope.launch {
                val requester = (activity.permissionRegistry as Lazy<*>).value as PermissionRequester
                val rationale = activity.shouldShowRequestPermissionRationale(item.permission)
                if (requester.requestPermission(item.permission) != true && !rationale && !activity.shouldShowRequestPermissionRationale(item.permission)) requester.openAppSettings()
            }
            item is StoreSearchItem -> DispatchingFunction(6, this).invoke(null, view, null, null)
            item is FeatureFlagSet -> CompatUtils.startActivityOrShowToast(Intent(Intent.ACTION_VIEW, Uri.parse(item.url)), activity, view)
            item is SesameShortcutItem -> activity.getSystemService(LauncherApps::class.java)?.startMainActivity(item.component, android.os.Process.myUserHandle(), null, null)
            item is CalculatorResult -> activity.getSystemService(ClipboardManager::class.java)
                ?.setPrimaryClip(ClipData.newPlainText(item.expression, item.value))
        }
    }

    /** One row per result: its label or text. */
    inner class Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = TextView(parent.context).apply {
                val padding = (16 * context.resources.displayMetrics.density).toInt()
                setPadding(padding, padding / 2, padding, padding / 2)
                setTextSize(TypedValue.COMPLEX_UNIT_PX, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20f, context.resources.displayMetrics) * activity.get<dralalio.launcher.text.FontManager>().getMainFontScale())
                setTextColor(ThemeColors.resolveColor(context, R.attr.onWallpaperColor))
                typeface = activity.get<dralalio.launcher.text.FontManager>().getTypeface()
                isClickable = true
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            val view = holder.itemView as TextView
            view.text = when (item) {
                is App -> item.label
                is SuggestionEntry -> (item.item as App).label
                is ListingItem -> item.title
                is ShortcutInfo -> item.shortLabel
                is TextRowItem -> item.text
                is FeatureFlagSet -> item.name
                // the activity's label (the bridge's stand-in names no other)
                is SesameShortcutItem -> try {
                    activity.packageManager.getActivityInfo(item.component, 0).loadLabel(activity.packageManager)
                } catch (e: android.content.pm.PackageManager.NameNotFoundException) {
                    item.toString()
                }
                else -> item.toString()
            }
            view.tag = item
            view.setOnClickListener { open(item, it) }
            // An app's long press opens its item menu, as on home's rows.
            val app = item as? App ?: (item as? SuggestionEntry)?.item as? App
            view.setOnLongClickListener(app?.let { View.OnLongClickListener { v -> activity.homeListController.showItemMenu(it, v); true } })
        }
    }
}
