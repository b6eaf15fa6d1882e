package app.launcher

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.database.SQLException
import android.os.Bundle
import android.os.TransactionTooLargeException
import android.util.SparseArray
import android.view.View
import android.widget.PopupMenu
import app.launcher.DeviceBrandChecker.isBrand
import app.launcher.ErrorLogger.logException
import dralalio.launcher.R
import dralalio.launcher.backup.widgets.WidgetBackup
import dralalio.launcher.backup.widgets.WidgetInfo
import dralalio.launcher.backup.widgets.WidgetRestoreException
import dralalio.launcher.ui.HomeActivity
import dralalio.launcher.util.exception.EntityException
import dralalio.launcher.widget.UserCanceledWidgetCreationException
import dralalio.launcher.widget.WidgetCreationException
import java.lang.ref.WeakReference
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.context.GlobalContext

class WidgetBinder(
    grid: IconGrid,
    val context: Context,
    val userProvider: IconLoader2,
    val activity: ResourceProvider,
    val scope: CoroutineScope,
    val repository: AppContext,
    val dispatcher: TaskManager,
    val options: QuickSearch
) : AnalyticsTracker, Flushable {

  val widgetBackup = WidgetBackup(grid.host, grid.provider, grid.bind, grid.configure, grid.remove,
      grid.getInfo, grid.getSize, this)
  val hostRefs = ArrayList<WeakReference<WidgetHost>>()
  val appWidgetManager: AppWidgetManager? = AppWidgetManager.getInstance(context)
  val sizeCache = WidgetSizeCache(9)
  val eventBus = ClockWorkspace()
  val viewCache = SparseArray<WidgetSize>()

  /**
   * Binds the widget to a free appWidgetId. User permission is requested if necessary.
   * Configuration is not performed, users should call `configureWidget` with the returned [id],
   * if appropriate.
   *
   * @param info used to bind the widget
   * @param options passed along when binding the widget
   * @return the bound widget id
   * @throws WidgetCreationException when the widget cannot be bound
   */
  suspend fun bindWidget(info: AppWidgetProviderInfo, options: Bundle?): Int {
    val manager = appWidgetManager ?: throw WidgetCreationException("AppWidgetManager is null")
    val providerRef = info.provider
    val providerUser = info.profile

    val host = getHost()
    val id = host?.allocateAppWidgetId() ?: throw WidgetCreationException("Couldn't allocate ID")

    // When binding is already allowed no dialog is needed and the id is returned at once;
    // otherwise the user is asked through the system bind activity.
    if (manager.bindAppWidgetIdIfAllowed(id, providerUser, providerRef, options)) return id

    val intent = Intent(AppWidgetManager.ACTION_APPWIDGET_BIND)
        .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)
        .putExtra(AppWidgetManager.EXTRA_APPWIDGET_PROVIDER, providerRef)
        .putExtra(AppWidgetManager.EXTRA_APPWIDGET_PROVIDER_PROFILE, providerUser)

    try {
      val result = activity.invokeOn(intent, 5398)
      // A null result counts as a cancel, and the allocated id is released so the host does not
      // keep an unbound id.
      if (result?.resultCode != Activity.RESULT_OK) {
        deleteWidgetId(id)
        throw UserCanceledWidgetCreationException()
      }
      return id
    } catch (e: ActivityNotFoundException) {
      deleteWidgetId(id)
      throw WidgetCreationException(cause = e)
    }
  }

  /**
   * Loads the repository entity and updates the corresponding [appWidgetId] with the
   * [appWidgetInfo].
   */
  suspend fun loadWidget(appWidgetId: Int, appWidgetInfo: AppWidgetProviderInfo, isPopup: Boolean)
      : WidgetItem {

    // -1 is the value deleteWidgetId treats as "no id", so it cannot name an entity.
    require(appWidgetId != -1) { "id invalid" }

    return try {
      // An id with no stored entity yields a new, unsaved WidgetItem; an existing one is returned,
      // with its popup flag cleared in the db and in memory when it is a home screen item being
      // loaded as a non-popup.
      repository.execute(17) {
        // get the entity (create if necessary)
        val widgetItem = widgetItems().firstOrNull { it.widgetId == appWidgetId }
            ?: return@execute factory.widgetDao().insert(context, appWidgetInfo, WidgetItem(providerRef = ProviderRef(appWidgetInfo), widgetId =
            appWidgetId, isPopupItem = isPopup))
        if (!isPopup && isHomeScreenItem(widgetItem)) {
          factory.widgetDao().updatePopupFlag(widgetItem.id, isPopup)
          widgetItem.isPopupItem = isPopup
        }
        widgetItem
      }
    } catch (e: EntityException) {
      throw WidgetCreationException(cause = e)
    } catch (e: SQLException) {
      throw WidgetCreationException(cause = e)
    }
  }

  /**
   * Fully creates an item from the [appWidgetInfo], configures it (where required) and adds it to
   * the db. A [WidgetItem] with the new item's id is returned.
   *
   * @param appWidgetInfo used to create the item from
   * @param options passed along when binding the item
   * @param requiresConfiguration indicates if a configuration step should be done
   * @return the [WidgetItem] after adding to the db
   * @throws WidgetCreationException when the item cannot be created
   */
  internal suspend fun createWidget(
      appWidgetInfo: AppWidgetProviderInfo, isPopup: Boolean, options: Bundle?,
      requiresConfiguration: Boolean, activity: WidgetCreationCallback?): WidgetItem {

    // bind it
    val appWidgetId = bindWidget(appWidgetInfo, options)
    // Any WidgetCreationException after binding, including a user cancel or a refused
    // confirmation, releases the bound id before rethrowing; other exception types pass through
    // without releasing it.
    try {
      // configure if necessary (can throw)
      if (requiresConfiguration && isConfigurable(appWidgetInfo)) {
        val result = configureWidget(appWidgetId)
        if (result?.resultCode != Activity.RESULT_OK) throw UserCanceledWidgetCreationException()
      }

      // let the caller confirm the creation (can return false)
      if (activity != null && !activity.confirmCreation()) throw
      WidgetCreationException()

      // create the db entity
      return loadWidget(appWidgetId, appWidgetInfo, isPopup)
    } catch (e: WidgetCreationException) {
      deleteWidgetId(appWidgetId)
      throw e
    }
  }

  /**
   * Adds the widget the user picks in the system's widget picker (the home widget sheet's Widgets
   * entry): a new id of the host goes to the picker, which binds the picked provider to it; the
   * widget is then configured where its provider asks for it and stored. A cancel or an error
   * releases the id; errors other than a cancel are reported.
   */
  fun addFromSystemPicker(isPopup: Boolean): Job = scope.launch {
    val id = getHost()?.allocateAppWidgetId() ?: return@launch ErrorReporter.report(WidgetCreationException("Couldn't allocate ID"))
    try {
      // Request code 5399 (next to the bind's 5398 and the configure's 5397).
      val picked = activity.invokeOn(Intent(AppWidgetManager.ACTION_APPWIDGET_PICK)
          .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id), 5399)
      if (picked?.resultCode != Activity.RESULT_OK) throw UserCanceledWidgetCreationException()
      val info = appWidgetManager?.getAppWidgetInfo(id) ?: throw WidgetCreationException("picked widget not bound")
      if (isConfigurable(info) && configureWidget(id)?.resultCode != Activity.RESULT_OK) throw UserCanceledWidgetCreationException()
      loadWidget(id, info, isPopup)
      showOnHome()
    } catch (e: WidgetCreationException) {
      deleteWidgetId(id)
      if (e !is UserCanceledWidgetCreationException) ErrorReporter.report(e)
    } catch (e: ActivityNotFoundException) {
      deleteWidgetId(id)
      ErrorReporter.report(WidgetCreationException(cause = e))
    }
  }

  /**
   * Restores the stored widget whose [appWidgetId] is not bound (as after a backup restore): its
   * provider, where still installed, is bound anew (and configured where it asks for it), the new
   * id is stored on its row and home shows it. A provider no longer installed gets the failed-restore
   * sheet instead, whose Remove deletes the widget.
   */
  fun restoreWidget(appWidgetId: Int): Job = scope.launch {
    val item = repository.execute(19) { widgetItems().firstOrNull { it.widgetId == appWidgetId } } ?: return@launch
    val info = findProvider(item.providerRef) ?: return@launch withContext(Dispatchers.Main) { showRestoreFailed(item) }
    var id = -1
    // The system component bindWidget fails without (the widget service, or home's widget host).
    val missing = if (appWidgetManager == null) "AppWidgetManager" else if (getHost() == null) "AppWidgetHost" else null
    try {
      id = bindWidget(info, null)
      if (isConfigurable(info) && configureWidget(id)?.resultCode != Activity.RESULT_OK) throw UserCanceledWidgetCreationException()
      repository.execute(17) { factory.widgetDao().updateWidgetId(item.id, id) }
      showOnHome()
    } catch (e: WidgetCreationException) {
      deleteWidgetId(id)
      if (e !is UserCanceledWidgetCreationException) ErrorReporter.report(e)
      // Without it the sheet (SwitchAction 27) asks for a restart.
      if (missing != null) withContext(Dispatchers.Main) {
        ActivityTracker.instance.findForegroundActivity()?.let { ActionRunner.run(it, SwitchAction(27, WidgetRestoreException.SystemComponentUnavailable(missing))) }
      }
    }
  }

  /**
   * The sheet of a widget whose provider is gone (CaseLambda's default case), over the foreground
   * activity: the app's label (its package name once uninstalled) and a Remove that deletes the
   * widget's id and row and shows home's widgets anew.
   */
  private fun showRestoreFailed(item: WidgetItem) {
    val host = ActivityTracker.instance.findForegroundActivity() ?: return
    val packageName = item.providerRef.component.packageName
    val label = try {
      context.packageManager.getApplicationInfo(packageName, 0).loadLabel(context.packageManager).toString()
    } catch (e: PackageManager.NameNotFoundException) {
      packageName
    }
    val remove = WidgetInfo { removeWidget(item.widgetId) }
    ActionRunner.run(host, CaseLambda(label, remove, WidgetProvider(item.providerRef.component), 22))
  }

  /** Deletes the stored widget whose id is [appWidgetId] (its id on the host and its row); home shows its widgets anew. */
  fun removeWidget(appWidgetId: Int): Job = scope.launch {
    val item = repository.execute(19) { widgetItems().firstOrNull { it.widgetId == appWidgetId } } ?: return@launch
    deleteWidgetId(item.widgetId)
    repository.execute(17) { factory.widgetDao().delete(item.id) }
    showOnHome()
  }

  /**
   * The item menu of a widget on home, or of its restore placeholder (a long press): of the first
   * commit's widget rows (ItemOptionsHolder), Fill screen (the stored choice that home's stack
   * follows) and Remove.
   */
  fun showMenu(anchor: View, appWidgetId: Int): PopupMenu {
    val popup = PopupMenu(anchor.context, anchor)
    val preferences = GlobalContext.get().get<SharedPreferences>()
    popup.menu.add(0, 0, 0, R.string.widget_fill_screen).setCheckable(true).isChecked = preferences.getBoolean(FILL_SCREEN, false)
    popup.menu.add(0, 1, 1, R.string.app_options_remove)
    popup.setOnMenuItemClickListener {
      if (it.itemId == 0) preferences.edit().putBoolean(FILL_SCREEN, !it.isChecked).apply() else removeWidget(appWidgetId)
      true
    }
    (anchor.context as? HomeActivity)?.homeListController?.showOnPopups(popup) ?: popup.show()
    return popup
  }

  /**
   * Hands the stored widgets to the home screen: its widget group (AppSettings2.widgetGroup, type
   * 5) takes those not in the popup, and the home node (an observer of the section callbacks)
   * shows them as its widget stack.
   */
  suspend fun showOnHome() {
    val stored = repository.execute(19) { widgetItems() }
    val koin = GlobalContext.get()
    withContext(Dispatchers.Main) {
      (koin.get<PreferenceStore>() as AppSettings2).loadWidgetGroup(stored, koin.get<SectionCallbacks>() as SectionCallbacksImpl)
    }
  }

  suspend fun configureWidget(appWidgetId: Int): ActivityResult? {
    val host = getHost() ?: throw WidgetCreationException()
    // get the provider info
    val info = appWidgetManager?.getAppWidgetInfo(appWidgetId)
        ?: throw WidgetCreationException()
    // options for launching the configuration activity
    val bundle = LaunchOptions.create(context, null)

    try {
      // Providers of these two kinds are configured through a fixed configure activity that
      // leaves no history entry; all other providers go through the host with
      // the foreground activity.
      val isLegacy = info.provider == ProviderKind.LEGACY
      val isSystem = info.provider == ProviderKind.SYSTEM_CONFIGURABLE
      if (isLegacy || isSystem) {
        val intent = Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
            .setComponent(ProviderKind.CONFIGURE_ACTIVITY)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)

        // issue the configure intent
        return activity.startForResult(intent, 5397, bundle)
      } else {
        //finds the activity to configure the item
        val hostActivity = ActivityTracker.instance.findForegroundActivity()
            ?: throw WidgetCreationException()
        // start the provider's configuration activity
        host.startAppWidgetConfigureActivityForResult(hostActivity, appWidgetId, 0,
            5397, bundle)
        return activity.awaitResult(5397)
      }
    } catch (e: CancellationException) {
      throw e
    } catch (e: Exception) {
      throw WidgetCreationException(cause = e)
    }
  }

  fun getProviders(packageUser: PackageUser?, filterSystem: Boolean): ArrayList<AppWidgetProviderInfo> {

    var providers: Iterable<AppWidgetProviderInfo> = emptyList()
    val manager = appWidgetManager
    if (manager != null) {
      // If the provider list is too large to pass across the binder, the list stays empty rather
      // than failing.
      try {
        if (packageUser == null) {
          val users = userProvider.getUsers()
          providers = users.flatMap { user -> manager.getInstalledProvidersForProfile(user) }
        } else {
          val user = packageUser.user
          // Without the per-package query, the profile's providers are fetched and trimmed to the
          // package, which gives the same result at a higher cost.
          providers = if (FeatureFlags.perPackageQuery) {
            manager.getInstalledProvidersForPackage(packageUser.packageName, user)
          } else {
            val list = ArrayList(manager.getInstalledProvidersForProfile(user))
            list.retainAll { it.provider.packageName == packageUser.packageName }
            list
          }
        }
      } catch (e: TransactionTooLargeException) {
        // keep the empty list
      }
    }

    // EMUI counts as present when the build property is non-empty or cannot be read at all (null),
    // and counts as absent only when the read returns an empty string.
    val isHuaweiEMUI = if (isBrand("huawei")) {
      var emuiVersion: String? = null
      try {
        val version = Class.forName("android.os.SystemProperties")
            .getDeclaredMethod("get", String::class.java)
            .invoke(null, "ro.build.version.emui") as String?
        emuiVersion = if (version != null && version.length != 0) version else ""
      } catch (e: Exception) {
        logException(e)
      }
      // A failed reflective read leaves emuiVersion null, so a Huawei device is then treated as
      // EMUI and its vendor widgets stay hidden.
      emuiVersion == null || emuiVersion.length > 0
    } else {
      false
    }
    val isHonor = isBrand("honor")
    // On EMUI, packages containing "huawei" and all "com.android." packages are dropped; on Honor
    // only packages containing "honor". When both flags are set, the EMUI rule wins.
    providers = providers.filter {
      val info = it
      // Don't show huawei / honor vendor widgets on their devices.
      if (isHuaweiEMUI || isHonor) {
        val packageName = info.provider.packageName
        return@filter when {
          isHuaweiEMUI -> !packageName.contains("huawei", ignoreCase = true) &&
              !packageName.startsWith("com.android.")
          else -> !packageName.contains("honor", ignoreCase = true)
        }
      }
      return@filter true
    }
    // Filter system widgets
    if (filterSystem && FeatureFlags.filterSystemWidgets) providers = providers
        .filterNot { (it.widgetFeatures and AppWidgetProviderInfo.WIDGET_FEATURE_HIDE_FROM_PICKER) == AppWidgetProviderInfo.WIDGET_FEATURE_HIDE_FROM_PICKER }

    return providers.toCollection(ArrayList())
  }

  fun getHost(): WidgetHost? {
    // the most recently added host that is still alive
    for (wr in hostRefs.reversed()) {
      wr.get()?.let { return it }
    }
    return null
  }

  fun getWidgetSize(widget: WidgetItem): WidgetSize {
    // check the cache first
    val appWidgetId = widget.widgetId
    // Only sizes computed from provider info are cached; the fallback defaults are not, so a
    // provider found later is picked up on the next call.
    viewCache.get(appWidgetId)?.let { return it }

    // get the provider info, falling back to the installed providers
    var appWidgetInfo: AppWidgetProviderInfo? = appWidgetManager?.getAppWidgetInfo(appWidgetId)
    val providerRef = widget.providerRef
    if (appWidgetInfo == null) appWidgetInfo = findProvider(providerRef)

    // With no provider info, the size spans from the virtual cell height to a maximum that depends
    // on popup or home placement, in steps of 1.
    if (appWidgetInfo == null) {
      // use defaults if we can't find it
      val minCellHeight = context.getDimensionPixels(R.dimen.widget_virtual_cell_height)
      val minCellWidth = context.getDimensionPixels(R.dimen.widget_min_resize_width)
      val res = if (widget.isPopup) R.dimen.widget_max_resize_height_popup
      else R.dimen.widget_max_resize_height_home
      val maxCellHeight = context.getDimensionPixels(res)
      return WidgetSize(minCellHeight, minCellWidth,
          SizeRange(minCellHeight, maxCellHeight, 1))
    }

    // truly calculate the sizes using the appWidgetInfo
    val sizes = appWidgetInfo.createWidgetSizes(context, widget.isPopup)
    viewCache.put(appWidgetId, sizes)
    return sizes
  }

  fun deleteWidgetId(appWidgetId: Int) {
    if (appWidgetId != -1) {
      getHost()?.deleteAppWidgetId(appWidgetId)
      // The cached size goes with the id, so a reused id does not get stale sizes.
      viewCache.remove(appWidgetId)
    }
  }

  fun scheduleLoad(widget: WidgetItem) {
    scope.launch(block = ReloadWidgetBlock(this, widget))
  }

  fun findProvider(providerRef: ProviderRef): AppWidgetProviderInfo? {
    // findProvider passes filterSystem = false, so widgets hidden from the picker still resolve
    // for items that are already placed.
    return getProviders(PackageUser(providerRef.component.packageName, providerRef.user), false).firstOrNull {
      providerRef.component == it.provider
    }
  }

  override fun resetHost() {
    eventBus.dispatch(ImportantLog(6))
  }

  /**
   * Iterate widgets in the host, check if the ids exist in the repository, and delete
   * those that don't.
   */
  internal fun clearDanglingWidgetIds() {
    val host = getHost()
    if (host == null) {
      Log2.logger.logWarning("AppWidgetHost was null when trying to clear dangling widgetIds.")
      return
    }
    // Any id the host holds that no repository item references is deleted from the host;
    // repository items are left untouched.
    val widgetIds = repository.widgetItems().map { it.widgetId }
    val danglingWidgetIds = host.appWidgetIds
        .asSequence()
        .filter { !widgetIds.contains(it) }
    danglingWidgetIds.forEach { host.deleteAppWidgetId(it) }
  }

  /**
   * Loads a [WidgetView] for each item and inserts it into the [PlacementRow].
   */
  suspend fun observeWidgets(items: List<IconItem>, callback: WidgetObserver): PlacementRow? =
      repository.execute(18) {
        // Items are grouped by row position, and each row takes its popup flag from its first
        // item.
        val rows = widgetItems().filter { it.isInRows(items) }.toMutableList()
            .groupBy { it.rowPos }
            .filter { it.value.isNotEmpty() }
            .map { WorkspaceRow(it.value.mapTo(mutableListOf()) { item -> item.providerRef },
                it.value[0].isPopupItem) }

        return@execute PlacementRow(rows)
      }

  companion object {
    /** Home's widget stack fills the screen (HomeFragment.createWidgetStack reads it). */
    const val FILL_SCREEN = "dralalio.launcher.key.HOME_WIDGET_STACK_FILL_SCREEN"

    @JvmStatic
    fun revealWidgetView(widgetView: WidgetViewHolder, widget: WidgetItem,
                         callback: WidgetCallback) {
      // The view is bound before it is made visible and focusable, so it is never shown without
      // content; onRevealed runs last.
      widgetView.bind(widget, callback)
      val view = widgetView.view
      view.visibility = View.VISIBLE
      view.isFocusable = true
      widgetView.onRevealed()
    }
  }
}
