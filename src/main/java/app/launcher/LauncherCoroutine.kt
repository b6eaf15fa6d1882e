/*
 * Implements one suspend function object whose invoke runs one of many unrelated launcher jobs,
 * chosen by caseIndex. The jobs include exporting an APK, hiding, unhiding and unpinning items,
 * bridging executor callbacks into a coroutine, building weekly app usage, restoring an encrypted
 * backup, font selection, icon voting, and sending item-change events to listeners. Each
 * constructor fixes caseIndex and stores receiver and argument, which the chosen branch casts to
 * the types it expects. The invoke input is read only by branches that are handed a channel,
 * stream, collector or context. Many branches return Unit; the others return whatever their last
 * call yields.
 */
package app.launcher

import androidx.room.util.performBlocking
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import dralalio.launcher.R
import dralalio.launcher.backup.BackupException
import dralalio.launcher.backup.BackupFileInfo
import dralalio.launcher.categorization.CategorizationManager
import dralalio.launcher.savesystem.Database
import dralalio.launcher.text.FontManager
import dralalio.launcher.text.FontSelector
import dralalio.launcher.text.RemoteFont
import dralalio.launcher.theming.ThemeController
import dralalio.launcher.ui.HomeActivity
import dralalio.launcher.usage.stats.UnknownAppUseException
import dralalio.launcher.util.SwitchCaseException
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.security.GeneralSecurityException
import java.util.Calendar
import java.util.zip.ZipEntry
import java.util.zip.ZipException
import java.util.zip.ZipInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException

/**
 * Suspend block shared by several launcher features; [caseIndex] selects the work that is done.
 */
class LauncherCoroutine : suspend (Any?) -> Any? {
	/**
	 * Fixed for the life of the instance; any value other than 0–28 runs the item-change branch at
	 * the end of invoke.
	 */
	val caseIndex: Int
	/**
	 * Cast without checks by the selected branch, so a receiver of the wrong type throws
	 * ClassCastException when invoke runs, not at construction.
	 */
	var receiver: Any? = null
	var argument: Any? = null
	/**
	 * Read only by the item-change branch, where it labels the debug log line and the rate-limit
	 * error report.
	 */
	var taskId: Int = 0

	/**
	 * Always uses index 29, which no explicit branch matches, so it reaches the item-change
	 * branch.
	 */
	constructor(tracker: TaskTracker, change: ItemInfoChange, taskId: Int) {
		caseIndex = 29
		receiver = tracker
		argument = change
		this.taskId = taskId
	}

	/**
	 * Leaves argument null; branch 2 reads only the receiver.
	 */
	constructor(handler: ItemActionHandler) {
		caseIndex = 2
		receiver = handler
	}

	/**
	 * Leaves receiver null, so it only suits branches that read argument and input alone, such as
	 * 4, 8, 12, 18 and 22.
	 */
	constructor(argument: Any?, caseIndex: Int) {
		this.caseIndex = caseIndex
		this.argument = argument
	}

	constructor(receiver: Any?, argument: Any?, caseIndex: Int) {
		this.caseIndex = caseIndex
		this.receiver = receiver
		this.argument = argument
	}

	/**
	 * The input value is treated as a ProducerScope, OutputStream, FlowCollector or Context by
	 * branches 8, 11, 12, 18, 22 and 28; the other branches ignore it.
	 */
	override suspend fun invoke(input: Any?): Any? {
		return when (caseIndex) {
			0 -> {
				val handler = receiver as ItemActionHandler
				val context = handler.context
				// The saved file is named after the app label, so an app labelled Notes is saved
				// as Notes.apk.
				val fileName = (handler.item as App).label + ".apk"
				val writer = LauncherTaskLambda2(argument as File, null, 19)
				withContext(
					Dispatchers.IO,
					MediaStoreSaveTask(context, fileName, MediaCollection.DOWNLOADS, null, null, writer, null)
				)
				// Runs only after the IO-dispatched save has returned, so the downloads screen
				// opens once the file is written.
				CompatUtils.startActivityOrShowToast(Intent("android.intent.action.VIEW_DOWNLOADS"), handler.context, null)
				Unit
			}
			1 -> {
				val action = argument as ItemAction
				val handler = receiver as ItemActionHandler
				// A declined confirmation ends the branch before any hide, unhide or launch
				// happens.
				if (!handler.appManager.confirmAction()) {
					return Unit
				}
				val app: App?
				when (action.type.ordinal) {
					9 -> {
						val item = handler.item
						// A locked app cannot be hidden while privacy settings are disabled; a
						// dialog is posted to the executor instead and the branch returns.
						if (item is App && item.isLocked()
							&& !(handler.settings as PreferenceSettings).privacySettings().enabled
						) {
							val dialogs = handler.dialogs
							val request = DialogRequest(0)
							val executor = dialogs.executor
							val task = ShowDialogTask(dialogs, request)
							(executor as TaskExecutorImpl).post(task)
							return Unit
						}
						// The result of setHidden is cast to App?; a non-null app is launched
						// below from the menu's launch source.
						app = handler.appManager.setHidden(handler.item, true) as App?
					}
					30 -> {
						handler.appManager.setHidden(handler.item, false)
						return Unit
					}
					else -> throw SwitchCaseException(action.type)
				}
				if (app != null) {
					handler.appLauncher.launch(app, handler.menu.launchSource)
				}
				Unit
			}
			2 -> {
				val handler = receiver as ItemActionHandler
				val shortcut = handler.item as PinnedShortcut
				// The item is removed from the list only when unpin reports success.
				if (handler.shortcutManager.unpin(shortcut)) {
					(handler.itemList as ItemListController).removeItem(shortcut)
				}
				Unit
			}
			3 -> {
				val executor = receiver as TaskExecutorImpl
				val request = argument as WorkRequest
				// Suspends until ResumeCallback resumes the continuation after the executor has
				// run the task.
				suspendCancellableCoroutine { continuation ->
					val task = ExecutorTask(
						executor.executorContext,
						executor.lazyConfig.value as ExecutorConfig,
						ResumeCallback(request, continuation, 0)
					)
					// The handler is registered before the task is submitted, so a cancellation at
					// any point after submission reaches CancelHandler with this task.
					continuation.invokeOnCancellation(CancelHandler(5, executor, task))
					executor.submit(task, null)
				}
			}
			4 -> {
				val repository = argument as UsageStatsRepository
				val items = (repository.model as LauncherModel).getAllItems()
				val user = (repository.userProvider as UserHandleWrapper).currentUser
				val appsByPackage = LinkedHashMap<String, ActivityItem>()
				// Only launchable items are kept. A LinkedHashMap keeps the position of a
				// package's first entry even when a later duplicate replaces its value.
				for (candidate in items) {
					var app = candidate as ActivityItem
					if (app.isLaunchable) {
						val packageName = app.componentKey.packageName
						// Prefer the entry that belongs to the current user when a package shows up twice
						if (appsByPackage[packageName] != null) {
							// When no entry exists for the current user, the later duplicate
							// candidate overwrites the earlier one.
							val resolved = repository.itemIndex.find(PackageUser(packageName, user)) as? ActivityItem
							if (resolved != null) {
								app = resolved
							}
						}
						appsByPackage[packageName] = app
					}
				}
				val usageSource = repository.usageSource
				val calendar = Calendar.getInstance()
				val end = calendar.timeInMillis
				// Stepping the calendar back seven days keeps the wall-clock time, so a query made
				// on day 10 at 12:00 covers day 3 at 12:00 through day 10 at 12:00.
				calendar.add(Calendar.DATE, -7)
				val start = calendar.timeInMillis
				val range = TimeRange(start, end)
				val usage = (usageSource as UsageStatsSource).queryUsage(range, null)
				// Packages with usage but no launchable item are dropped. A failure cause must be
				// an UnknownAppUseException, otherwise the cast itself throws.
				usage.fold(
					onSuccess = { usageByPackage ->
						Result.success(usageByPackage.mapNotNull { (packageName, info) ->
							val app = appsByPackage[packageName]
							if (app != null) AppUsage(app, UsageDuration(info.totalTime)) else null
						})
					},
					onFailure = { e -> Result.failure<List<AppUsage>>(e as UnknownAppUseException) }
				)
			}
			5 -> {
				delay(CategorizationManager.RETRY_DELAY)
				val task = receiver as ScheduledTask
				val executor = (argument as CategorizationManager).executor
				val runnable = task.runnable as RunnableTask
				// The new schedule handle replaces whatever task.pending held before.
				task.pending = (executor as TaskExecutorImpl).schedule(null, runnable)
				Unit
			}
			6 -> {
				val item = argument as LauncherItem
				val model = receiver as ShortcutListModel
				if (model.shortcutManager.unpin(item as PinnedShortcut)) {
					// The item is removed and the model refreshed only when unpin succeeds.
					model.items.remove(item)
					model.refresh()
				}
				Unit
			}
			7 -> {
				val prompt = receiver as WellbeingPromptView
				val initiative = prompt.initiative
				val text = prompt.context.getString(R.string.usage_breaker)
				// Suspends until the user answers the join prompt.
				val choice = initiative.showJoinPrompt(text) as DialogResult
				// The dismissal flag and timestamp are recorded whatever the user chose; only a
				// POSITIVE answer joins the initiative.
				prompt.dismissed = true
				val editor = prompt.preferences.edit()
				editor.putLong(
					"dralalio.launcher.key.WELLBEING_INITIATIVE_JOIN_PROMPT_DISMISSED_TIMESTAMP",
					System.currentTimeMillis()
				)
				// apply writes the preference asynchronously, so the branch does not wait for
				// disk.
				editor.apply()
				if (choice == DialogResult.POSITIVE) {
					initiative.join()
				}
				WellbeingPromptView.removePrompt(prompt, argument as View)
				Unit
			}
			8 -> {
				// Input is the scope of a channel-backed flow, and the listener forwards service
				// events into that channel.
				val channel = input as ProducerScope<Any?>
				val service = argument as SyncService
				val listener = ChannelListener(channel)
				(service as SyncServiceImpl).listeners.add(listener)
				// Suspends until the channel is closed or its collector cancels, then runs
				// ListenerRemover with the service and this listener.
				channel.awaitClose(ListenerRemover(3, service, listener))
				Unit
			}
			9 -> {
				val backupManager = receiver as BackupManager
				val databaseHolder = backupManager.databaseHolder
				val context = backupManager.context
				val cipherConfig = CipherConfig(2, false)
				// The decrypted zip goes to a fixed cache file; deleteOnExit only removes it when
				// the process exits normally.
				val file = File(context.cacheDir, "backup.zip")
				file.deleteOnExit()
				val uri = argument as Uri
				// Decrypt the selected backup into a temporary zip file
				try {
					// A null stream from the resolver throws IllegalStateException, which the
					// catch blocks below do not wrap.
					val stream = checkNotNull(context.contentResolver.openInputStream(uri))
					stream.use {
						BackupManager.decryptStream(cipherConfig, stream).use { cipherStream ->
							FileOutputStream(file).use { output ->
								cipherStream.copyTo(output)
							}
						}
					}
				} catch (e: GeneralSecurityException) {
					// Security and IO failures during decryption are both surfaced as
					// BackupException.
					throw BackupException(cause = e)
				} catch (e: IOException) {
					throw BackupException(cause = e)
				}
				val restoreDir = BackupManager.getRestoreDirectory(backupManager)
				try {
					// Canonical paths resolve symbolic links and dot segments, so the containment
					// check below compares real locations.
					val canonicalPath = restoreDir.canonicalPath
					ZipInputStream(FileInputStream(file)).use { zip ->
						var entry: ZipEntry? = zip.nextEntry
						while (entry != null) {
							val entryFile = File(restoreDir, entry.name)
							// Entries must resolve strictly inside the restore directory. An entry
							// named ../prefs.xml lands in the parent and aborts the restore, and
							// the appended separator also rejects a sibling folder such as
							// restore2.
							if (!entryFile.canonicalPath.startsWith(canonicalPath + File.separator, false)) {
								throw BackupException(cause = SecurityException("Zip entry is outside of target folder"))
							}
							if (entry.isDirectory) {
								entryFile.mkdirs()
							} else {
								// Parent folders are created for files whose directory entries are
								// absent or come later in the archive.
								entryFile.parentFile?.mkdirs()
								FileOutputStream(entryFile).use { output ->
									zip.copyTo(output)
								}
							}
							entry = zip.nextEntry
						}
					}
				} catch (e: ZipException) {
					throw BackupException(cause = e)
				} catch (e: IOException) {
					throw BackupException(cause = e)
				}
				val infoFile = File(restoreDir, "backup_info.json")
				val info = try {
					// A missing info file surfaces as FileNotFoundException and malformed JSON as
					// SerializationException; both become BackupException.
					backupManager.jsonCodec.decode(infoFile.readText(), BackupFileInfo.serializer()) as BackupFileInfo
				} catch (e: SerializationException) {
					throw BackupException(cause = e)
				} catch (e: FileNotFoundException) {
					throw BackupException(cause = e)
				}
				// Backups whose recorded versionCode is above 1614 are rejected with reason 2
				// before any live data is overwritten.
				if (info.versionCode > 1614) {
					throw BackupException(reason = 2)
				}
				val databaseFile = File(restoreDir, "launcher.db")
				val preferencesFile = File(restoreDir, "preferences.xml")
				// Both required files are checked before anything is replaced, so a partial backup
				// leaves the current state untouched.
				if (!databaseFile.exists()) {
					throw BackupException("Database file doesn't exist")
				}
				if (!preferencesFile.exists()) {
					throw BackupException("Preferences file doesn't exist")
				}
				BackupManager.checkDatabase(backupManager, databaseFile)
				// The live database path is read from the open helper before the holder is closed
				// below.
				val path = databaseHolder.openHelper().writableDatabase.path
					?: throw IllegalStateException("Database path is null")
				val databasePath = File(path)
				BackupManager.copyFile(preferencesFile, BackupManager.getPreferencesFile(backupManager), true)
				val fontsDir = backupManager.fontStore.getFontsDirectory()
				// The fonts directory is wiped first; a backup without a fonts folder leaves it
				// empty.
				fontsDir.deleteRecursively()
				val restoredFonts = File(restoreDir, "fonts")
				if (restoredFonts.exists()) {
					restoredFonts.copyRecursively(fontsDir)
				}
				val wallpaperStore = backupManager.wallpaperStore
				val wallpapersDir = File(wallpaperStore.context.filesDir, "user_wallpapers")
				// Wallpapers follow the same wipe-then-copy rule as fonts.
				wallpapersDir.deleteRecursively()
				val restoredWallpapers = File(restoreDir, "user_wallpapers")
				if (restoredWallpapers.exists()) {
					restoredWallpapers.copyRecursively(wallpapersDir)
				}
				// The database is closed before its file is overwritten. The write-ahead log and
				// shared-memory files are deleted so SQLite does not apply stale journal data to
				// the restored file.
				databaseHolder.close()
				File(databasePath.path + "-wal").delete()
				File(databasePath.path + "-shm").delete()
				BackupManager.copyFile(databaseFile, databasePath, true)
				// A fresh DatabaseProvider opens the restored file, not the instance that was just
				// closed.
				val database = DatabaseProvider(context).getDataBase() as Database
				val dao = database.itemDao()
				// Clear flag 0x100 on every restored item
				for (entity in dao.getAll() as List<ItemEntity>) {
					entity.flags = entity.flags and 0x100.inv()
					(performBlocking(dao.database, false, true, DaoTask(9, dao, entity)) as Number).toLong()
				}
				database.close()
				Unit
			}
			10 -> {
				(receiver as BackupViewModel).restoreBackup(argument as Uri, true)
				Unit
			}
			11 -> {
				val output = input as OutputStream
				val backupManager = (argument as BackupViewModel).backupService as BackupManager
				// Input is the destination stream; the backup is written to it on the IO
				// dispatcher.
				withContext(Dispatchers.IO, LauncherTaskLambda2(backupManager, output, null, 27) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
				Unit
			}
			12 -> {
				val collector = input as FlowCollector<Any?>
				val source: Flow<Any?> = argument as SourceFlow
				// Completes only when the source flow completes, forwarding each value to the
				// input collector.
				source.collect(ForwardingCollector(collector, 2))
				Unit
			}
			13 -> {
				// delay is cancellable, so cancelling the job within 300 ms skips the selection.
				delay(300L)
				FontSelector.selectSystemFont(receiver as FontSelector, argument as SystemFontOption)
				Unit
			}
			14 -> {
				delay(300L)
				FontSelector.selectRemoteFont(receiver as FontSelector, argument as RemoteFontOption)
				Unit
			}
			15 -> {
				val selector = receiver as FontSelector
				// Fonts are loaded on the IO dispatcher, then the callback task carrying the list
				// is posted back through the selector's executor.
				val fonts = withContext(Dispatchers.IO, FontLoadTask(selector.fontSource, null, 18)) as List<*>
				val executor = selector.executor
				val task = RunnableTask(selector, fonts, argument as FontListCallback, 8)
				(executor as TaskExecutorImpl).post(task)
				Unit
			}
			16 -> {
				val option = receiver as FontOption
				val selector = argument as FontSelector
				val repository = selector.repository
				delay(300L)
				when (option) {
					is BundledFontOption -> {
						val fontId = option.fontId
						// Selecting the bundled font that is already selected throws
						// IllegalArgumentException instead of refreshing.
						require((repository as FontManager).getSelectedFontId() != fontId)
						repository.setSelectedFontId(fontId)
						selector.refresh()
					}
					is RemoteFontOption -> FontSelector.selectRemoteFont(selector, option)
					is SystemFontOption -> FontSelector.selectSystemFont(selector, option)
				}
				Unit
			}
			17 -> {
				val font = argument as RemoteFont
				val manager = receiver as FontManager
				// An already downloaded font is returned as a success without a new download;
				// otherwise the branch returns downloadFont's result.
				val downloaded = FontManager.findDownloadedFont(manager, font) as DownloadedFont?
				if (downloaded != null) {
					Result.success(downloaded)
				} else {
					FontManager.downloadFont(manager, font)
				}
			}
			18 -> {
				val collector = input as FlowCollector<Any?>
				val provider = argument as AppSuggestionSource
				val favorites = (provider.favorites as FavoritesRepository).favoritesDao.getFavorites()
				val query = InstalledItemsQuery(provider.database as Database, provider.profile)
				// Hidden items and items already in favorites are left out, and the rest are
				// emitted as a single list.
				val suggestions = query.items
					.filter { !(it as LauncherItem).isHidden() && !favorites.contains(it) }
					.map { SuggestionEntry(provider.iconProvider, it as LauncherItem, 6, 1) }
				collector.emit(suggestions)
				Unit
			}
			19 -> {
				val registry = (receiver as HostBinder).registry
				(registry as HostRegistryImpl).attach(argument as LauncherHost)
				Unit
			}
			20 -> {
				val host: LauncherHost = receiver as LauncherHost
				val themeState = (host.themeController() as ThemeController).themeState
				// collect returns only when the theme flow completes, so the branch stays
				// suspended while it keeps emitting.
				themeState.collect(HostCollector(8, argument as ThemeListener, host))
			}
			21 -> {
				val host: LauncherHost = receiver as LauncherHost
				val events = (host.stateHolder() as LauncherStateHolder).events
				// Like the theme branch, this stays suspended for as long as the event flow runs
				// without completing.
				events.collect(HostCollector(9, host, argument as AppLauncher))
			}
			22 -> {
				val context = input as Context
				val tint = ColorResolver(1).resolve(context, 0)
				val icon = IconSpec(context.getDrawable(R.drawable.ic_ip_act_pen_tool), tint, 0.0f, null, 12)
				// The icon uses the tint resolved from the input context and is built by
				// ActionIconTask on the Default dispatcher, whose result is returned.
				withContext(Dispatchers.Default, ActionIconTask(argument as IconVotingController, icon, null, 3))
			}
			23 -> {
				val controller = receiver as IconVotingController
				val votingStore = controller.votingStore
				val votingScreen = controller.votingScreen
				val preferences = (votingStore as VotingStoreImpl).preferences
				val votes = preferences.getString("dralalio.launcher.key.ANYCON_VOTING_VOTES", "")
				val votedOnOtherDevice =
					preferences.getBoolean("dralalio.launcher.key.ANYCON_VOTING_VOTED_ON_OTHER_DEVICE", false)
				// getString can still yield null for a stored null, so isNullOrEmpty covers both a
				// missing value and an empty one.
				if (!votedOnOtherDevice && votes.isNullOrEmpty()) {
					val trigger = argument as VotingTrigger
					// Only a manual, non-silent trigger opens the voting screen; any other trigger
					// just updates the screen state.
					if (trigger is ManualVotingTrigger && !trigger.request.isSilent) {
						val screen = votingScreen as VotingScreenImpl
						val navigator = screen.navigator
						val config = screen.config
						navigator.navigate(
							VotingDestination(config.pollId, config.title, screen, config.choices, config.expiry)
						)
					} else {
						StoreUtils.update((votingScreen as VotingScreenImpl).stateStore, StateTransform(14))
					}
				} else {
					// When votes exist or were cast on another device, the stored votes are loaded
					// into the screen state.
					val votesList = votingStore.getVotes()
					StoreUtils.update((votingScreen as VotingScreenImpl).stateStore, VotesTransform(0, votesList))
				}
				Unit
			}
			24 -> (receiver as SyncServiceImpl).load(argument as String)
			25 -> {
				val writer = (receiver as ItemSyncJob).writer
				(writer as ItemWriterImpl).writeAll(argument as ArrayList<*>)
				Unit
			}
			26 -> {
				(receiver as AppStateUpdater).appManager.refreshApp(argument as App)
				Unit
			}
			// Unlike branch 28, the context comes from the argument rather than the input.
			27 -> (receiver as App).loadDetails((argument as ItemContext).context)
			28 -> {
				val context = input as Context
				val item = (argument as ItemHolder).item as LauncherItem
				item.loadDetails(context)
			}
			else -> {
				val tracker = receiver as TaskTracker
				val change = argument as ItemInfoChange
				val model = tracker.model as LauncherModel
				val added = change.added
				val removed = change.removed
				val updated = change.updated
				// Logged for every change, including one with all three lists empty.
				DebugLog.log("Item info changed for task $taskId. Added: $added Updated: $updated Removed: $removed")
				if (added.isNotEmpty() || updated.isNotEmpty() || removed.isNotEmpty()) {
					// Changes are throttled by hash code; a throttled change is reported as an
					// error, and neither the caches nor any listener is touched.
					if (!model.changeRateLimiter.isThrottled(change.hashCode())) {
						// Caches are invalidated before any listener is called.
						model.invalidateCaches()
						val registry = model.listenerRegistry
						// The priority listener is notified first, the others afterwards in reverse order
						val priorityListener = registry.listeners.firstOrNull { it is PriorityItemChangeListener }
						(priorityListener as ItemChangeListener?)?.onItemInfoChanged(added, updated, removed)
						val listeners = registry.listeners
						if (listeners.isNotEmpty()) {
							// With listeners [A, P, B] where P is the priority listener, the calls
							// run P, then B, then A.
							for (i in listeners.size - 1 downTo 0) {
								val listener = listeners[i] as ItemChangeListener
								if (listener !is PriorityItemChangeListener) {
									listener.onItemInfoChanged(added, updated, removed)
								}
							}
						}
					} else {
						ErrorReporter.report(
							IllegalStateException(
								"onItemInfoChanged rate limiter kicked in for task $taskId: (${added.size}x add, " +
									"${updated.size}x update, ${removed.size}x remove)"
							)
						)
					}
				}
				Unit
			}
		}
	}
}
