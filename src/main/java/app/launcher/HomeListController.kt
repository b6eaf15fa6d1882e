package app.launcher

import android.content.Context
import android.content.Intent
import android.content.pm.LauncherApps
import android.content.pm.ShortcutInfo
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Process
import android.os.UserManager
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.TextView
import androidx.core.view.doOnLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import dralalio.launcher.R
import dralalio.launcher.scrollbar.ScrollbarHandle
import dralalio.launcher.scrollbar.ScrollbarView
import org.koin.core.context.GlobalContext
import dralalio.launcher.ui.HomeActivity

/**
 * The home page's list: the favorites (its first item, where they can be dragged into a new
 * order), then every installed app in label order; a tap starts the app through [appLauncher]. Its padding follows the insets, wide screens get a
 * margin around the grid, and [favoritesTracker] follows where the favorites stand.
 */
class HomeListController(
    val activity: HomeActivity,
    val recyclerView: RecyclerView,
    val scrollbarView: ScrollbarView,
    val scrollbarHandle: ScrollbarHandle,
    val isFirstCreate: Boolean,
    val favoritesRepository: Any?,
    val pageNavigator: PageNavigator,
    val appsRepository: Any?,
    val iconLoader: Any?,
    val folderRepository: Any?,
    val dragController: Any?,
    val appLauncher: Any?,
) {
    /** Wide screens keep a margin around the grid. */
    class MarginPolicy {
        fun shouldUseMargin(context: Context): Boolean =
            context.resources.configuration.smallestScreenWidthDp >= 600
    }

    /** Adds up how far the list has scrolled from its top. */
    class ScrollTracker : RecyclerView.OnScrollListener() {
        var scrolledDistance = 0

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            scrolledDistance += dy
        }
    }

    /** Lets the items be dragged; attach(null) lets go of the list. */
    class TouchHelper(callback: ItemTouchHelper.Callback) {
        val helper = ItemTouchHelper(callback)

        fun attach(view: RecyclerView?) = helper.attachToRecyclerView(view)
    }

    var topInset = 0
    var bottomPadding = 0
    var startInset = 0
    var endInset = 0
    var useGridMargin = false
    var gridMargin = 0
    val marginPolicy = MarginPolicy()
    val scrollTracker = ScrollTracker()
    val touchHelper = TouchHelper(object : ItemTouchHelper.SimpleCallback(0, 0) {
        override fun onMove(view: RecyclerView, from: RecyclerView.ViewHolder, to: RecyclerView.ViewHolder) = false

        override fun onSwiped(holder: RecyclerView.ViewHolder, direction: Int) {}
    })
    val favoritesTracker = FavoritesBoundsTracker(activity.layoutMetrics, favoritesRepository, ::calculateFavoritesBounds)

    /** The installed apps, as the list shows them below the favorites. */
    var apps: List<App> = emptyList()
        private set

    /**
     * The home screen's cards, the home node's items that stand above the favorites, in their
     * rank order: the at-a-glance tile, the tips, the media player.
     */
    var cards: List<ViewType> = emptyList()
        private set

    /** The favorites' row: below the cards. */
    val favoritesPosition: Int
        get() = cards.size

    /** The list's rows: the cards, the favorites (a list of their own), then one per app. */
    inner class Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = cards.size + 1 + apps.size

        override fun getItemViewType(position: Int) = when {
            position < cards.size -> cardViewType(cards[position])
            position == cards.size -> FAVORITES
            else -> APP
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            if (viewType != FAVORITES && viewType != APP) return createCardHolder(parent, viewType)
            val view: View = if (viewType == FAVORITES) {
                RecyclerView(parent.context).apply {
                    layoutManager = LinearLayoutManager(parent.context)
                    isNestedScrollingEnabled = false
                    adapter = favoritesAdapter
                    ItemTouchHelper(favoritesDragCallback).attachToRecyclerView(this)
                }
            } else {
                row(parent.context)
            }
            view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (position < cards.size) {
                // The at-a-glance tile is as tall as the favorites' top padding: the favorites stand below it.
                (cards[position] as? ThemedItem)?.let { holder.itemView.minimumHeight = it.padding.coerceAtLeast(0) }
                cards[position].updateVisibility(holder as BaseViewHolder)
            } else if (position == cards.size) {
                // While a favorite is dragged the row keeps its items (a reload would put the kept order back under the finger); the drop shows them anew.
                if (favoritesDragging) return
                // The music apps of a connected audio device (the home's first section, the media one) that are installed come first, each app once,
                // as the list shows them (a name the user gave the app).
                favoritesAdapter.items = (hostState?.homeFragment?.mediaController?.getMediaDevices().orEmpty().filter { runCatching { activity.packageManager.getActivityInfo(it.componentKey, 0) }.isSuccess }
                    .map { music -> apps.firstOrNull { it.user == null && it.componentKey == music.componentKey } ?: music } + (favoritesRepository as? FavoritesSourceImpl)?.homeFavorites(apps, (appsRepository as? AppsRepositoryImpl)?.usage().orEmpty()).orEmpty()).distinctBy { it.componentKey } + homeFolders() +
                    launcherRepository?.pendingShortcuts?.toList().orEmpty().filterIsInstance<PinnedShortcut>()
                favoritesAdapter.notifyDataSetChanged()
            } else {
                bind(holder.itemView as TextView, apps[position - cards.size - 1])
            }
        }
    }

    /** The row kind of a card: the at-a-glance tile by its style's type (each style has its own tile). */
    private fun cardViewType(card: ViewType): Int = when (card) {
        is ThemedItem -> GLANCE + card.group.type
        is WidgetSession -> MEDIA
        is ItemGroup -> STACK
        else -> TIP
    }

    private fun createCardHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        if (viewType >= GLANCE) {
            return BaseViewHolder.createCard(viewType - GLANCE, parent, GlobalContext.get().get<TileHost>(), true)
        }
        if (viewType == MEDIA) return MediaTileViewHolder(cardClicks, parent)
        // A tip card fills a plain row in its onBind.
        val row = android.widget.FrameLayout(parent.context)
        row.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return BaseViewHolder(null, row, false)
    }

    /** Clicks on a card's views go to its item (the media card's buttons). */
    val cardClicks = object : ItemMoveListener {
        override fun attachClick(holder: BaseViewHolder, view: View) {
            view.setOnClickListener { cards.getOrNull(holder.bindingAdapterPosition)?.onClick(hostState?.adapter?.selectionState, holder, it) }
        }

        override fun attachLongClick(holder: BaseViewHolder, view: View) {}
    }

    /** The home node, whose items (HostState.homeFragment.items2) give the cards. */
    val hostState: HostState? = GlobalContext.getOrNull()?.getOrNull<HostState>()

    /** Reads the cards again from the home node's items; the cards' rows follow. */
    fun readCards() {
        val items = hostState?.homeFragment?.items2.orEmpty().filterIsInstance<ViewType>()
            .filter { it is ThemedItem || it is WidgetSession || it is OnboardingCardFactory.TipCard || it is ItemGroup }
        if (items == cards) {
            cards = items // equal ids only: a replaced card (the at-a-glance tile of a newly chosen style) draws from the new item
            // Drawn again in their own rows (the player's card every second while it plays: its title keeps scrolling), not faded into new ones.
            if (items.isNotEmpty()) adapter.notifyItemRangeChanged(0, items.size, IN_PLACE)
        } else {
            // A card that comes or goes (the player's when music starts, a tip) is told by its row, as the home node tells
            // its host (HomeFragment.applyItemChange): the rows the user scrolled to stay where they stand.
            val changes = DiffUtil.calculateDiff(ListDiffCallback(cards, items, false))
            cards = items
            changes.dispatchUpdatesTo(adapter)
            if (items.isNotEmpty()) adapter.notifyItemRangeChanged(0, items.size)
        }
    }

    /** The home node tells its host's adapter of every change of its items: the cards follow them. */
    val cardsObserver = object : RecyclerView.AdapterDataObserver() {
        // A whole new list (the home node built again, as when the media section's apps come or go): the favorites row too.
        override fun onChanged() { cardsChanged(); recyclerView.post { adapter.notifyItemChanged(favoritesPosition, FAVORITES) } }
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = cardsChanged()
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) = cardsChanged()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = cardsChanged()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = cardsChanged()
        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = cardsChanged()
    }

    private fun cardsChanged() {
        // A change told while the list lays itself out (a card's bind) is shown after that pass.
        if (recyclerView.isComputingLayout) recyclerView.post { readCards() } else readCards()
    }

    /** The favorites that are installed, in their order, then the shortcuts that apps pinned to home. */
    inner class FavoritesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var items: List<Any> = emptyList()

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = row(parent.context)
            view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder.itemView.contentDescription = null
            (holder.itemView as TextView).maxLines = Int.MAX_VALUE
            when (val item = items[position]) {
                // The favourites' labels go while hidden (HomeFragment's hideDesktopLabels, the setting's reader); TalkBack still reads them.
                is App -> bind(holder.itemView as TextView, item).apply { if (hostState?.homeFragment?.hideDesktopLabels == true) { contentDescription = text; text = null } }
                is PinnedShortcut -> bind(holder.itemView as TextView, item).apply { if (hostState?.homeFragment?.hideDesktopLabels == true) { contentDescription = text; text = null } }
                is FolderRepository.Folder -> bindFolder(holder.itemView as TextView, item)
            }
        }
    }

    val favoritesAdapter = FavoritesAdapter()

    /** A favorite is being dragged (picked up, not yet dropped). */
    private var favoritesDragging = false

    /**
     * A long press picks a favorite up; dragged up or down it takes the place it passes, and where
     * it is dropped the new order is kept.
     */
    val favoritesDragCallback = object : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {
        override fun onMove(view: RecyclerView, from: RecyclerView.ViewHolder, to: RecyclerView.ViewHolder): Boolean {
            val source = from.bindingAdapterPosition
            val target = to.bindingAdapterPosition
            if (source < 0 || target < 0) return false
            favoritesAdapter.items = favoritesAdapter.items.toMutableList().apply { add(target, removeAt(source)) }
            favoritesAdapter.notifyItemMoved(source, target)
            return true
        }

        override fun onSwiped(holder: RecyclerView.ViewHolder, direction: Int) {}

        override fun onSelectedChanged(holder: RecyclerView.ViewHolder?, actionState: Int) {
            super.onSelectedChanged(holder, actionState)
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) favoritesDragging = true
        }

        override fun clearView(view: RecyclerView, holder: RecyclerView.ViewHolder) {
            super.clearView(view, holder)
            favoritesDragging = false
            // The music apps of a connected audio device stand first for the device: among the favorites they keep their places.
            (favoritesRepository as? FavoritesSourceImpl)?.reorder(favoritesAdapter.items.filterIsInstance<App>().map { it.componentKey } - hostState?.homeFragment?.mediaController?.getMediaDevices().orEmpty().map { it.componentKey }.toSet())
            (folderRepository as? FolderRepository)?.reorder(favoritesAdapter.items.filterIsInstance<FolderRepository.Folder>())
            favoritesAdapter.items.filterIsInstance<PinnedShortcut>().let { order -> launcherRepository?.pendingShortcuts?.sortBy { order.indexOf(it) } }
            adapter.notifyItemChanged(favoritesPosition, FAVORITES)
        }
    }

    val adapter = Adapter()

    private fun row(context: Context): TextView = TextView(context).apply {
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        setPadding(padding, padding / 2, padding, padding / 2)
        setTextSize(TypedValue.COMPLEX_UNIT_PX, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20f, context.resources.displayMetrics) * GlobalContext.get().get<dralalio.launcher.text.FontManager>().getMainFontScale())
        setTextColor(ThemeColors.resolveColor(context, R.attr.onWallpaperColor))
        typeface = GlobalContext.get().get<dralalio.launcher.text.FontManager>().getTypeface()
        compoundDrawablePadding = padding
        gravity = android.view.Gravity.CENTER_VERTICAL
        ellipsize = android.text.TextUtils.TruncateAt.END
        isClickable = true
    }

    private fun bind(view: TextView, app: App): TextView {
        view.tag = app
        // The app's notification dot, while it has notifications.
        val notifications = notificationDots?.notifications(app.componentKey.packageName, app.user ?: Process.myUserHandle()).orEmpty()
        val notified = notifications.isNotEmpty()
        // The newest notification's title and text under the label.
        val text = notifications.lastOrNull()?.let { preview(view.context, app.label, it) } ?: app.label
        view.text = text
        // the preview takes no more lines under the label's own than it shows (a long text ends in an ellipsis), as bindText's maxLines
        view.maxLines = Int.MAX_VALUE
        notifications.lastOrNull()?.let { item -> view.doOnLayout { if (it.tag === app && view.text.toString() == text.toString()) view.maxLines = view.layout.getLineForOffset(app.label.length) + if (item.messaging) 4 else 2 } }
        // The app's icon at the row's start (the dot on it); without an icon the dot stands at the row's end.
        val icon = (iconLoader as? RowIconLoader)?.icon(app.componentKey, app.user ?: Process.myUserHandle())
        if (icon != null) {
            view.setCompoundDrawablesRelative(iconWithDot(view.context, icon, notified), null, null, null)
        } else {
            view.setCompoundDrawablesRelative(null, null, if (notified) NotificationDots.dot(view.context) else null, null)
        }
        view.setOnClickListener { launch(app) }
        view.setOnLongClickListener { showItemMenu(app, it); true }
        return view
    }

    /** The search app's bridge (its switch). */
    private val bridge by lazy { GlobalContext.get().get<AppListRepository>() }

    /** The shortcuts repository (ShortcutsKt), which the item menu asks for the search app's shortcuts only: no rows are drawn from it. */
    private val shortcutRepository by lazy {
        val koin = GlobalContext.get()
        SuspendRunner2(RenderContext2(null, null, null), SecondaryRenderContext(null, null, null), koin.get<dralalio.launcher.savesystem.Database>().cacheDao,
            koin.get<DispatchContext>(), bridge, koin.get<SettingsStore>(), koin.get<ScreenRepository>()) {}
    }

    /**
     * The item menu of [app] at [anchor] (a long press): the shortcuts the app publishes to
     * launchers, add to or remove from the favorites, hide, app info and uninstall; the search app's
     * recent shortcuts of the app while its bridge is on.
     */
    fun showItemMenu(app: App, anchor: View): PopupMenu {
        val context = anchor.context
        val launcherApps = context.getSystemService(LauncherApps::class.java)
        val user = app.user ?: Process.myUserHandle()
        val query = LauncherApps.ShortcutQuery().setPackage(app.componentKey.packageName).setQueryFlags(
            LauncherApps.ShortcutQuery.FLAG_MATCH_DYNAMIC or LauncherApps.ShortcutQuery.FLAG_MATCH_MANIFEST or LauncherApps.ShortcutQuery.FLAG_MATCH_PINNED
        )
        // Only the default home app may read other apps' shortcuts. The system gives them in no order: the manifest's
        // come first, then by the app's rank, as an app's shortcuts are read (DatabaseQueryDispatcher 4);
        // a pinned one the app disabled (it would start nothing) is left out, as search leaves it out. Those of the app's
        // other launcher activities are theirs: an activity's own are read (ShortcutsKt, by class name).
        val shortcuts: List<ShortcutInfo> = mostShown(try {
            launcherApps.getShortcuts(query, user).orEmpty().filter { it.isEnabled && (it.activity == null || it.activity == app.componentKey) }.sortedWith(compareBy({ !it.isDeclaredInManifest }, { it.rank }))
        } catch (e: SecurityException) {
            emptyList()
        } catch (e: IllegalStateException) {
            emptyList()
        })
        val favorites = favoritesRepository as? FavoritesSourceImpl
        val isFavorite = favorites?.favorites()?.contains(app.componentKey) == true
        val popup = PopupMenu(context, anchor)
        shortcuts.forEachIndexed { index, info -> popup.menu.add(0, index, index, info.shortLabel ?: info.id) }
        val base = shortcuts.size
        popup.menu.add(1, base, base, if (isFavorite) R.string.app_options_remove else R.string.app_options_add_to_home_screen)
        popup.menu.add(1, base + 1, base + 1, R.string.app_options_app_list_blacklist_add)
        popup.menu.add(1, base + 2, base + 2, R.string.app_options_app_info)
        popup.menu.add(1, base + 3, base + 3, R.string.app_options_uninstall)
        popup.menu.add(1, base + 4, base + 4, R.string.app_options_add_to_category)
        popup.menu.add(1, base + 5, base + 5, context.getString(R.string.app_options_rename, app.label))
        // The app's options sheet (ItemOptionsHolder): its icon and name, each edited by a tap.
        popup.menu.add(1, base + 7, base + 5, R.string.app_options_edit_icon_or_name)
        // The system's app timer screen for the app, where a system app offers one.
        val appTimer = BackgroundTask2(0, AppUsageListing(context, PackageUser(app.componentKey.packageName, user), hasUsageAccess(context)),
            AppUsageListing::class.java, "appTimerIntent", "appTimerIntent()Landroid/content/Intent;", 0, 0, 4).invoke() as? Intent
        if (appTimer != null) popup.menu.add(1, base + 6, base + 6, R.string.app_options_app_timer)
        // A work app's menu pauses the work apps, or turns them on once paused; a private space's app's locks the private space (the built-in actions).
        val profileAction = if (user == Process.myUserHandle()) null else if (isPrivateSpace(user)) 30 else if (context.getSystemService(UserManager::class.java).isQuietModeEnabled(user)) 16 else 17
        if (profileAction != null) popup.menu.add(1, PROFILE_ACTION, PROFILE_ACTION, ShortcutAction2.Companion.getLabelRes(profileAction))
        // The app's notifications, newest first: a tap opens one.
        val notifications = notificationDots?.notifications(app.componentKey.packageName, user).orEmpty().reversed()
        notifications.forEachIndexed { index, notification ->
            // as the row previews it: the title where it has one, else its (first) line of text
            popup.menu.add(2, PREVIEWS + index, PREVIEWS + index, notification.title?.takeIf { it.isNotEmpty() }
                ?: notification.getContentInfo().contentText?.lines()?.firstOrNull { it.isNotBlank() } ?: notification.statusBarNotification.packageName)
        }
        // The search app's recent shortcuts of the activity (its bridge, through the shortcuts repository:
        // flag 4, beside the stored ones), while the bridge is on; a tap opens the activity.
        val sesame = if (!bridge.isEnabled()) emptyList() else ShortcutsKt.queryShortcuts(shortcutRepository,
            BlacklistEntry(AppEntry(0, app.componentKey.packageName, app.componentKey.className, 0, 0, 0, 0, 0, 0, 0, 0, null, null), user, app.label, null), 4)
            .filterIsInstance<SesameShortcutItem>()
        sesame.forEachIndexed { index, _ -> popup.menu.add(3, SESAME + index, SESAME + index, app.label) }
        popup.setOnMenuItemClickListener { item ->
            when (val id = item.itemId) {
                in SESAME until SESAME + sesame.size -> launcherApps.startMainActivity(sesame[id - SESAME].component, user, null, null)
                in PREVIEWS until PREVIEWS + notifications.size ->
                    notifications[id - PREVIEWS].openContent(notificationDots!!.settings, anchor, true)
                in shortcuts.indices -> try {
                    launcherApps.startShortcut(shortcuts[id], null, null)
                } catch (e: RuntimeException) {
                    // The shortcut is disabled (pinned ones are listed too) or gone: said as a home shortcut's tap does.
                    shortcutNotStarted()
                }
                base -> if (isFavorite) favorites?.remove(app.componentKey) else favorites?.add(app.componentKey)
                // The confirmation sheet (DialogContinuation 18): its "Hide app" hides the app (AppListViewModel), and the list follows.
                base + 1 -> (activity.getViewModel() as ReportSink).post(DialogContinuation(18,
                    GameAppInfo(AppEntry(0, app.componentKey.packageName, app.componentKey.className, 0, 0, 0, 0, 0, 0, 0, 0, null, null), user, app.label, null),
                    GlobalContext.get().get<SettingsScreenModel>()))
                base + 2 -> launcherApps.startAppDetailsActivity(app.componentKey, user, null, null)
                base + 4 -> showFolderMenu(app)
                base + 5 -> showRenameSheet(app)
                base + 6 -> context.startActivity(appTimer)
                PROFILE_ACTION -> ShortcutAction2(profileAction!!, ItemEnvironment(activity, UserProfile(Process.myUserHandle(), 0))).perform(activity.selectionState, anchor, null, null)
                base + 7 -> showItemOptions(app)
                else -> context.startActivity(
                    Intent(Intent.ACTION_DELETE, Uri.fromParts("package", app.componentKey.packageName, null))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra(Intent.EXTRA_USER, user)
                )
            }
            true
        }
        // A notification removed while the menu shows (read or dismissed elsewhere) leaves it.
        val removed = TipsState { _ -> val held = notificationDots!!.notifications(app.componentKey.packageName, user); notifications.forEachIndexed { i, n -> if (n !in held) popup.menu.removeItem(PREVIEWS + i) } }
        notificationDots?.listeners?.add(removed)
        showOnPopups(popup) { notificationDots?.listeners?.remove(removed) }
        return popup
    }

    /** Shows [popup] among home's popups: a home press leaves home as it is while it shows. */
    fun showOnPopups(popup: PopupMenu, dismissed: () -> Unit = {}) {
        val open = object : PopupStackImpl.Popup { override fun isDismissing() = false }
        activity.popupStack().push(open)
        popup.setOnDismissListener { activity.popupStack().remove(open); dismissed() }
        popup.show()
    }

    /**
     * [label] with [item]'s title and text under it, smaller: what NotificationItem.bindText shows
     * on a collapsed notification row (the title and the text each only when not empty; the text
     * in up to 3 lines for a messaging item, else 1), joined as the onboarding preview joins them.
     */
    private fun preview(context: Context, label: CharSequence, item: NotificationItem): CharSequence {
        val summary = item.getContentInfo()
        val title = summary.contentTitle?.toString()?.takeIf { it.isNotEmpty() }
        val text = summary.contentText.toString().lines().filter { it.isNotBlank() }
            .take(if (item.messaging) 3 else 1).joinToString("\n").takeIf { it.isNotEmpty() }
        val line = if (title != null && text != null) context.getString(R.string.concatenation_middot, title, text) else title ?: text ?: return label
        return android.text.SpannableStringBuilder(label).append('\n').apply {
            append(line, android.text.style.RelativeSizeSpan(PREVIEW_SCALE), android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /** [icon] at the launcher's app icon size (the icon size setting), with the notification dot at its top end corner while [notified]. */
    private fun iconWithDot(context: Context, icon: android.graphics.drawable.Drawable, notified: Boolean): android.graphics.drawable.Drawable {
        val size = iconSizes?.launcherIconSize?.takeIf { it > 0 } ?: context.resources.getDimensionPixelSize(R.dimen.default_app_icon_size)
        if (!notified) return icon.mutate().apply { setBounds(0, 0, size, size) }
        val dot = NotificationDots.dot(context)
        return android.graphics.drawable.LayerDrawable(arrayOf(icon, dot)).apply {
            setLayerSize(0, size, size)
            setLayerGravity(1, android.view.Gravity.TOP or android.view.Gravity.END)
            setLayerSize(1, dot.intrinsicWidth, dot.intrinsicHeight)
            setBounds(0, 0, size, size)
        }
    }

    /** Whether the launcher may read the apps' usage (the usage access the system grants). */
    private fun hasUsageAccess(context: Context): Boolean {
        val appOps = context.getSystemService(android.app.AppOpsManager::class.java) ?: return false
        return appOps.checkOpNoThrow(android.app.AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), context.packageName) ==
            android.app.AppOpsManager.MODE_ALLOWED
    }

    /**
     * The rename sheet (ActionDispatcher2 5) of [app], posted as the home's pending sheet: the
     * label entered becomes the app's label in its App row, and the list shows it.
     */
    fun showRenameSheet(app: App) {
        val context = activity
        val user = app.user ?: Process.myUserHandle()
        val info = context.getSystemService(LauncherApps::class.java).getApplicationInfo(app.componentKey.packageName, 0, user)
        val item = AppItem(info, context.packageManager, user, null, DefaultStyleProvider())
        item.label = app.label
        val controller = RenameController(item) { renamed ->
            (folderRepository as? FolderRepository)?.renameApp(app.componentKey, (renamed as BaseItem).label, context.getSystemService(UserManager::class.java).getSerialNumberForUser(user))
            reload()
        }
        (activity.getViewModel() as ReportSink).post(ActionDispatcher2(5, controller, app.label))
    }

    /**
     * The options sheet of [app] (ItemOptionsHolder): the app's icon, which a tap offers another
     * icon for (IconPickerSheet), and its name, which a tap renames, over its rows (App info, the
     * launcher's settings, the pro offer while the licence is locked).
     */
    fun showItemOptions(app: App): ItemOptionsHolder {
        val user = app.user ?: Process.myUserHandle()
        val serial = activity.getSystemService(UserManager::class.java).getSerialNumberForUser(user)
        val model = GameAppInfo(AppEntry(0, app.componentKey.packageName, app.componentKey.className, serial, 0, 0, 0, 0, 0, 0, 0, null, null), user, app.label, null)
        // The sheet shows the app as it is: no state of its own is loaded for it.
        val state = ThemeStateCollector(object : ThemeReceiver { override fun deliver(result: LoadResult) {} }, ThemeDependencies(null, null, null, null),
            CollectorScope(null), object : CollectorTarget { override fun getSession(): AppInfo = model }, object : ThemeHandler {})
        val koin = GlobalContext.get()
        val source = OptionsSource(null, koin.get<RewardGiftHandler>(), null, null, null, null, null, LicenseStoreImpl(), null, null,
            activity.preferences(), null, activity, koin.getOrNull<PreferenceStore>(), null, null, null, null, null, null, null, activity.selectionState, null,
            MainBottomNavHost(activity), null)
        return ItemOptionsHolder(activity, state, null, hostState, CoroutineDispatcherRef(null), null, null, source).also { it.show() }
    }

    /** A shortcut pinned to home: a tap starts it for the user it was pinned for. */
    private fun bind(view: TextView, shortcut: PinnedShortcut): TextView {
        view.text = shortcut.label
        // Its own icon: the row may have shown another item's.
        view.setCompoundDrawablesRelative(shortcut.getIcon()?.let { iconWithDot(view.context, it, false) }, null, null, null)
        view.tag = shortcut
        view.setOnLongClickListener { showShortcutMenu(shortcut, it); true }
        view.setOnClickListener {
            val user = view.context.getSystemService(UserManager::class.java)?.getUserForSerialNumber(shortcut.getUserSerial()) ?: Process.myUserHandle()
            try {
                view.context.getSystemService(LauncherApps::class.java).startShortcut(shortcut.packageName, shortcut.shortcutId, null, null, user)
            } catch (e: RuntimeException) {
                // The shortcut is gone or disabled, or the launcher is no longer the default one.
                shortcutNotStarted()
            }
        }
        return view
    }

    /** A shortcut the system refused to start: the launcher not the default home app gets the sheet saying shortcuts need it (DialogActionDispatcher 17), else a toast says it is not available, as a failed app start does (CompatUtils). */
    fun shortcutNotStarted() {
        if (!DefaultHomeState.isDefault(activity)) ActionRunner.run(activity, DialogActionDispatcher(17))
        else android.widget.Toast.makeText(activity, R.string.error_app_not_available, android.widget.Toast.LENGTH_SHORT).show()
    }

    /** The apps' notification dots (and the item menu's previews). */
    val notificationDots: NotificationDots? = GlobalContext.getOrNull()?.getOrNull<NotificationDots>()

    /** An app's notifications changed: its rows (among the apps and the favorites) show or drop the dot. */
    val dotsListener = TipsState { entry ->
        val packageName = entry.key.packageName
        apps.forEachIndexed { index, app ->
            if (app.componentKey.packageName == packageName) adapter.notifyItemChanged(favoritesPosition + 1 + index)
        }
        if (favoritesAdapter.items.any { it is App && it.componentKey.packageName == packageName }) {
            adapter.notifyItemChanged(favoritesPosition, FAVORITES)
        }
    }

    /** The icons changed (another icon pack, shape or size): the favorites' and the apps' rows draw their icons again. */
    val iconsListener = Runnable { recyclerView.post { adapter.notifyItemRangeChanged(favoritesPosition, adapter.itemCount - favoritesPosition) } }
    private val iconChangeSource: IconChangeSource? = GlobalContext.getOrNull()?.getOrNull<IconChangeSource>()
    /** The hidden apps changed (the hidden apps screen, the secret command that applies them): the list shows them anew. */
    private val hiddenListener: (Set<String>) -> Unit = { recyclerView.post { reload() } }
    private val appListUpdater: AppListUpdater? = GlobalContext.getOrNull()?.getOrNull<AppListUpdater>()

    /** The launcher's icon sizes (the icon size setting), measured from this activity's resources. */
    private val iconSizes: IconSizeManager? = (GlobalContext.getOrNull()?.getOrNull<IconPackProvider>() as? IconSizeManager)?.also { it.updateFromResources(activity) }

    /**
     * The item menu of a shortcut pinned to home (a long press): Remove takes it off home (and out
     * of the Shortcut table), and tells the system the app's shortcuts that stay pinned.
     */
    fun showShortcutMenu(shortcut: PinnedShortcut, anchor: View): PopupMenu {
        val popup = PopupMenu(anchor.context, anchor)
        popup.menu.add(R.string.app_options_remove)
        popup.setOnMenuItemClickListener {
            val shortcuts = launcherRepository?.pendingShortcuts ?: return@setOnMenuItemClickListener true
            shortcuts.remove(shortcut)
            val user = anchor.context.getSystemService(UserManager::class.java)?.getUserForSerialNumber(shortcut.getUserSerial()) ?: Process.myUserHandle()
            val remaining = shortcuts.toList().filterIsInstance<PinnedShortcut>()
                .filter { it.packageName == shortcut.packageName && it.getUserSerial() == shortcut.getUserSerial() }.map { it.shortcutId }
            try {
                anchor.context.getSystemService(LauncherApps::class.java).pinShortcuts(shortcut.packageName, remaining, user)
            } catch (e: RuntimeException) {
                // Only the default home app may pin; the shortcut is off home all the same.
            }
            adapter.notifyItemChanged(favoritesPosition, FAVORITES)
            true
        }
        showOnPopups(popup)
        return popup
    }

    /** The shortcuts other apps pinned to home (AddItemActivity keeps them there). */
    private val launcherRepository: LauncherRepository? = GlobalContext.getOrNull()?.getOrNull<LauncherRepository>()

    /** Starts [app] as a tap on it does. */
    fun launch(app: App) {
        (appLauncher as? AppLauncher)?.launch(app, this)
    }

    /** The letter bar's sections: each first letter of the apps' labels ("#" for others), with the list position of its first app. */
    fun sections(): List<Pair<String, Int>> =
        apps.mapIndexed { index, app -> sectionOf(app.label) to index + favoritesPosition + 1 }.distinctBy { it.first }

    private fun sectionOf(label: String): String {
        val first = label.firstOrNull { !it.isWhitespace() } ?: return "#"
        // An accented letter stands under its letter (Ä and Á under A) where the label order puts it there; where the
        // locale sorts it as a letter of its own (Swedish Å, Ä, Ö after Z), it is a section of its own.
        val base = b.DefaultSearchMatcher.normalizeChar(first, true)
        val letter = if (letters.compare(first.toString(), base.toString()) == 0) base else first
        // Its capital as the language writes it (Turkish i is İ, ı is I), as the label order groups them.
        return if (first.isLetter()) letter.toString().uppercase(java.util.Locale.getDefault()) else "#"
    }

    /** The label order's letters (AppsRepositoryImpl sorts by the locale's collator): accents aside, case aside. */
    private val letters = java.text.Collator.getInstance().apply { strength = java.text.Collator.PRIMARY }

    /** Moves the list so the section's first app is at the top and shows its letter on the handle. */
    fun scrollToSection(section: String) {
        val position = sections().firstOrNull { it.first == section }?.second ?: return
        (recyclerView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, 0)
        scrollbarHandle.setCurrentSection(TextSection(section))
    }

    /** Reads the installed apps and the favorites again and shows them. */
    fun reload() {
        // The work section off (SHOW_WORK_SECTION, the toggle_work_section command): the work profile's apps stay out, a private space's stay.
        val showWork = activity.preferences().getBoolean("dralalio.launcher.key.SHOW_WORK_SECTION", true)
        val old = apps
        apps = (appsRepository as? AppsRepositoryImpl)?.loadApps().orEmpty().filter { showWork || it.user == null || isPrivateSpace(it.user!!) }
        // An app that comes or goes (installed, removed, hidden) is told by its row, as the home node tells its host of each
        // app's row (HomeFragment.showMostUsedTutorial): the rows the user scrolled to stay where they stand. Every app's row
        // is drawn again (its label, icon, dot), and the favorites' row.
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = old.size
            override fun getNewListSize() = apps.size
            override fun areItemsTheSame(from: Int, to: Int) = old[from].componentKey == apps[to].componentKey && old[from].user == apps[to].user
            override fun areContentsTheSame(from: Int, to: Int) = false
            override fun getChangePayload(from: Int, to: Int): Any = APP
        }, false).dispatchUpdatesTo(object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) = adapter.notifyItemRangeInserted(favoritesPosition + 1 + position, count)
            override fun onRemoved(position: Int, count: Int) = adapter.notifyItemRangeRemoved(favoritesPosition + 1 + position, count)
            override fun onMoved(from: Int, to: Int) = adapter.notifyItemMoved(favoritesPosition + 1 + from, favoritesPosition + 1 + to)
            override fun onChanged(position: Int, count: Int, payload: Any?) = adapter.notifyItemRangeChanged(favoritesPosition + 1 + position, count, payload)
        })
        adapter.notifyItemChanged(favoritesPosition, FAVORITES)
        // An open search follows too (an app installed, removed or hidden while it is open): searched
        // anew, not re-filtered from its last results.
        activity.searchBarController.searchResults?.takeIf { recyclerView.adapter === it.adapter }
            ?.let { results -> results.suggestions.components.allComponents.forEach { it.onQueryCleared() }; results.performSearch() }
    }

    /** Whether [user] is a private space (from API 35), as LauncherController tells the profiles apart. */
    private fun isPrivateSpace(user: android.os.UserHandle): Boolean = Build.VERSION.SDK_INT >= 35 &&
        activity.getSystemService(LauncherApps::class.java)?.getLauncherUserInfo(user)?.userType == UserManager.USER_TYPE_PROFILE_PRIVATE

    init {
        recyclerView.addOnScrollListener(scrollTracker)
        touchHelper.attach(recyclerView)
        (appsRepository as? AppsRepositoryImpl)?.listeners?.add(this)
        // The favorites row follows the favorites while the activity lives, and an open search too (its suggestions leave the favorites out);
        // the most used tip, whose condition reads them (the pinned group), too, as the home node asks after its apps change (HomeFragment.showMostUsedTutorial).
        val favoritesListener = Runnable { adapter.notifyItemChanged(favoritesPosition, FAVORITES); activity.searchBarController.searchResults?.takeIf { recyclerView.adapter === it.adapter }?.performSearch()
            hostState?.homeFragment?.let { it.eventBus.post(OnboardingStep.MOST_USED_EXPLANATION, it) } }
        (favoritesRepository as? FavoritesSourceImpl)?.listeners?.add(favoritesListener)
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            // Shortcuts pinned while home was in the background show when it comes back.
            override fun onResume(owner: LifecycleOwner) {
                adapter.notifyItemChanged(favoritesPosition, FAVORITES)
                // The dots turned on or off while home was in the background: the apps' rows show or drop them.
                adapter.notifyItemRangeChanged(favoritesPosition + 1, apps.size)
                // Hide alphabet (HIDE_SCROLLBAR_IN_HOME, the global settings' switch) takes the letter bar off home.
                scrollbarHandle.visibility = if (activity.preferences().getBoolean("dralalio.launcher.key.HIDE_SCROLLBAR_IN_HOME", false)) View.GONE else View.VISIBLE
            }

            override fun onDestroy(owner: LifecycleOwner) {
                (favoritesRepository as? FavoritesSourceImpl)?.listeners?.remove(favoritesListener)
                (appsRepository as? AppsRepositoryImpl)?.listeners?.remove(this@HomeListController)
                hostState?.adapter?.unregisterAdapterDataObserver(cardsObserver)
                notificationDots?.listeners?.remove(dotsListener)
                iconChangeSource?.listeners?.remove(iconsListener)
                appListUpdater?.listeners?.remove(hiddenListener)
            }
        })
        if (recyclerView.layoutManager == null) recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = adapter
        // A double tap on home locks the phone (the lock action, 7) while Double-tap to lock is on.
        val doubleTap = MultiTouchListener(1, TapTracker({}) {
            if ((GlobalContext.get().get<DeviceInfo>() as LockScreenInfo).isLockScreenEnabled()) {
                ShortcutAction2(7, ItemEnvironment(activity, UserProfile(Process.myUserHandle(), 0))).perform(activity.selectionState, recyclerView, null, null)
            }
        })
        // A scroll's lift (the list still dragging) is no tap.
        recyclerView.setOnTouchListener { view, event -> recyclerView.scrollState != RecyclerView.SCROLL_STATE_DRAGGING && doubleTap.onTouch(view, event) }
        // The letter bar: the sections stand one under another along its height, and a touch or
        // drag jumps to the one under the finger.
        scrollbarHandle.setOnTouchListener { bar, event ->
            // The finger lifts: the bar lets go of its letter, as the fast scroller does (FastScrollController.stopDragging).
            if (event.actionMasked == android.view.MotionEvent.ACTION_UP || event.actionMasked == android.view.MotionEvent.ACTION_CANCEL) return@setOnTouchListener true.also { scrollbarHandle.setCurrentSection(null) }
            val sections = sections()
            // The letters stand for the home list's rows: while the list shows an open search's results, the touch is let go.
            if (sections.isEmpty() || bar.height == 0 || recyclerView.adapter !== adapter) return@setOnTouchListener false
            val index = (event.y / bar.height * sections.size).toInt().coerceIn(0, sections.size - 1)
            // Another letter under the finger ticks, as the fast scroller does (FastScrollController: ViewRenderer.updateView).
            if ((scrollbarHandle.currentSection as? TextSection)?.text != sections[index].first) GlobalContext.getOrNull()?.getOrNull<ViewRenderer>()?.updateView(scrollbarView)
            scrollToSection(sections[index].first)
            true
        }
        // Home and all apps are places in the one list: home shows the favorites at the top, all
        // apps starts at the first app.
        pageNavigator.pageChanges.observe(activity) { page ->
            updatePadding()
            val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return@observe
            when (page) {
                Page.HOME -> manager.scrollToPositionWithOffset(0, 0)
                Page.ALL -> if (apps.isNotEmpty()) manager.scrollToPositionWithOffset(favoritesPosition + 1, 0)
                else -> {}
            }
        }
        notificationDots?.listeners?.add(dotsListener)
        iconChangeSource?.listeners?.add(iconsListener)
        appListUpdater?.listeners?.add(hiddenListener)
        // An app installed, changed or removed (PackageChangeReceiver): the list shows the apps anew.
        GlobalContext.getOrNull()?.getOrNull<PackageChangeReceiver>()?.changes?.observe(activity) { reload() }
        reload()
        // The home page shows the home node's items, so the home node is the host: its changes
        // reach the host's adapter (HostState.adapter), which the cards follow.
        hostState?.let { state ->
            state.adapter?.registerAdapterDataObserver(cardsObserver)
            state.homeFragment?.let { home ->
                state.host = home
                home.refreshHost()
            }
            readCards()
        }
    }

    fun updatePadding() {
        // An open search's results start below its field, which stands over the list's top (the list is clipped from halfway down it).
        val metrics = activity.layoutMetrics as LayoutMetricsImpl
        val top = if (pageNavigator.currentPage() == Page.SEARCH) topInset + metrics.toolbarMarginVertical + metrics.toolbarHeight else topInset
        recyclerView.setPaddingRelative(startInset + gridMargin, top, endInset + gridMargin, bottomPadding)
        // A live size change (unfolded, folded): the icons take the size of the screen's resources (a tablet's is larger).
        iconSizes?.updateFromResources(activity)
    }

    fun relayout() {
        updatePadding()
        recyclerView.requestLayout()
    }

    /**
     * The menu's shortcuts, as the shortcut query (ShortcutsKt) keeps them: at most
     * five; a pinned one after the fifth takes the place of one from the end while fewer than three
     * of the kept are pinned.
     */
    private fun mostShown(shortcuts: List<ShortcutInfo>): List<ShortcutInfo> {
        val kept = ArrayList<ShortcutInfo>(5)
        var pinned = 0
        for (info in shortcuts) {
            if (kept.size < 5) {
                kept.add(info)
                if (info.isPinned) pinned++
            } else if (info.isPinned && pinned < 3) {
                pinned++
                kept.removeAt(kept.indexOfLast { !it.isPinned })
                kept.add(info)
            }
        }
        return kept
    }

    /** The favorites are the list's item below the cards; null while it is not laid out. */
    fun calculateFavoritesBounds(): Rect? {
        val view = recyclerView.layoutManager?.findViewByPosition(favoritesPosition) ?: return null
        val rect = Rect()
        view.getGlobalVisibleRect(rect)
        return rect
    }

    companion object {
        const val FAVORITES = 0
        const val APP = 1
        const val TIP = 2
        const val MEDIA = 3
        /** The widget stack's row (a plain row that the stack fills with its widgets' views). */
        const val STACK = 4
        /** The at-a-glance tile's row kinds: this plus its style's type. */
        const val GLANCE = 1000
        /** The size of a row's notification text against its label. */
        const val PREVIEW_SCALE = 0.7f

        /** The payload of cards drawn again in the rows that show them. */
        const val IN_PLACE = -1

        /** The item menu's ids of the app's notification previews start here. */
        const val PREVIEWS = 10000

        /** The item menu's id of its work apps' or private space's action, after the app's own entries. */
        const val PROFILE_ACTION = PREVIEWS - 1

        /** The item menu's ids of the search app's shortcuts for the app (its bridge) start here. */
        const val SESAME = 20000
    }
}
