/*
 * Lets one object serve many unrelated callback and helper roles by keeping a single untyped
 * backing object and casting it, in each member, to whatever type that role expects. The backing
 * object is either chosen by a numeric id in the first constructor or passed in directly, and it
 * stays the only shared state. A member works only when the stored object matches its cast: scroll
 * members need a NestedScrollView, load-status members a MutableStateFlow, work-token members a
 * LinkedHashMap, and persistence members a DataSaver. Callers must therefore pair each holder with
 * the members that fit what it was built around.
 */
package app.launcher

import androidx.room.util.performBlocking
import android.content.Context
import android.database.SQLException
import android.os.Handler
import androidx.work.impl.StartStopToken as WorkToken
import androidx.work.impl.model.WorkGenerationalId as WorkKey
import android.os.SystemClock
import android.util.Log
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.recyclerview.widget.RecyclerView
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.Objects
import java.util.concurrent.TimeUnit
import kotlin.NoWhenBranchMatchedException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * Holds a single backing object in [target]; each member treats it as the type its own role expects.
 */
open class MultiRoleHolder : ValueProvider, InstallResultCallback, PendingResultCallback, FlingTarget,
    FrameListener, PageChangeListener, ItemListSource, EventListener, ViewEventHandler {

    @JvmField
    var target: Any? = null

    // The type id selects which backing object this holder is created with.
    constructor(typeId: Int) {
        // Ids outside the listed cases fall back to an empty HashSet, which is the shape
        // snapshotSet expects; a member whose cast does not match the chosen object throws
        // ClassCastException when it is called.
        target = when (typeId) {
            9 -> {
                val unit = TimeUnit.MINUTES
                val clock = CacheClock.SYSTEM
                ExpiringCache(clock)
            }
            12 -> MutableStateFlow<LoadState>(LoadIdle)
            18 -> HashMap<View, HashMap<String, FloatArray>>()
            23 -> IndexSelection()
            28 -> LinkedHashMap<WorkKey, WorkToken>()
            29 -> ItemPool(17)
            else -> HashSet<Any?>()
        }
    }

    /**
     * No type check happens here, so a mismatched object only fails when a member first casts it.
     */
    constructor(target: Any?) {
        this.target = target
    }

    /**
     * Leaves target null, so every member that casts target throws until target is assigned.
     */
    constructor()

    fun onItemRemoved(position: Int) {
        val holder = target as RecyclerView
        // The child is looked up before removal so its detach callback and animation clearing can
        // run; removeViewAt still runs when no child exists at that position.
        val e = holder.getChildAt(position)
        if (e != null) {
            holder.onChildDetachedFromWindow(e)
            e.clearAnimation()
        }
        holder.removeViewAt(position)
    }

    override fun onIndexChanged(newIndex: Int) {}

    fun reportUncaughtCrash(
        sessionEvents: SettingsProvider,
        thread: Thread,
        throwable: Throwable
    ) {
        val task = target as CrashController
        // Locking on the controller serializes concurrent crash reports so only one disk write is
        // submitted and awaited at a time.
        synchronized(task) {
            Objects.toString(throwable)
            thread.name
            Log.isLoggable("FirebaseCrashlytics", 3)
            val timestamp = System.currentTimeMillis()
            val appToken =
                (task.workers.diskWriteWorker as CrashWorker).submitTask(
                    CrashWriteCallable(task, timestamp, throwable, thread, sessionEvents)
                )
            // The write is awaited even on the main thread; any exception from the wait is
            // swallowed so crash handling carries on.
            try {
                TaskUtils.awaitEvenIfOnMainThread(appToken)
            } catch (e: Exception) {
            }
        }
    }

    fun removeEntry(versionNumber: WorkKey): WorkToken? {
        // Returns null when no token is stored under the key.
        return (target as LinkedHashMap<WorkKey, WorkToken>).remove(versionNumber)
    }

    override fun getVerticalScrollFactor(): Float {
        // The platform's scaled vertical scroll factor is negated before it is returned.
        return -android.view.ViewConfiguration.get((target as NestedScrollView).context).scaledVerticalScrollFactor
    }

    fun enqueueBatch(
        batchId: BatchId,
        ordinal: List<*>
    ) {
        val queue = target as BatchQueue
        val batch = Batch(batchId, ordinal)
        queue.enqueue(batch)
    }

    override fun fling(velocityX: Float): Boolean {
        // A zero velocity returns false and leaves the scroll view untouched.
        if (velocityX == 0.0f) {
            return false
        }
        // Stops any running fling through fling(0) before starting the new one; the velocity is
        // truncated toward zero, so 1234.9f becomes 1234.
        abortFling()
        (target as NestedScrollView).fling(velocityX.toInt())
        return true
    }

    fun updateStatus(version: LoadState) {
        val flow = target as MutableStateFlow<LoadState>
        // update retries its lambda until the compare-and-set succeeds. Idle or completed states
        // are replaced outright, an in-progress state is replaced only by higher progress (current
        // 40 with incoming 30 keeps 40), and a failed state is never replaced.
        flow.update { current ->
            when (current) {
                is LoadCompleted, LoadIdle -> version
                is LoadInProgress -> if (version.progress > current.progress) version else current
                is LoadFailed -> current
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

    override fun notifySurfaceUpdate() {
        val renderer = target as SurfaceRenderer
        val surface = renderer.surface
        // Nothing happens without a surface; with one, the first-frame flag is set even when no
        // handler is available to post the notification.
        if (surface != null) {
            val dispatcher = renderer.eventDispatcher
            val h = dispatcher.handler as Handler?
            if (h != null) {
                // The elapsedRealtime timestamp is captured here and passed along with the
                // runnable, so it marks when the post was made rather than when the runnable runs.
                val renderTime = SystemClock.elapsedRealtime()
                h.post(FirstFrameRenderedRunnable(dispatcher, surface, renderTime))
            }
            renderer.firstFrameRendered = true
        }
    }

    override fun hasSingleActiveItem(): Boolean {
        val items = target as ArrayList<ValueSource>
        // True only for a list of exactly one item, and only when that item is active.
        return items.size == 1 && items[0].isActive()
    }

    fun currentStatus(): LoadState {
        return (target as MutableStateFlow<LoadState>).value
    }

    fun decreaseReferenceCount(range: ValueRange): ValueRange {
        // Fixed ranges are returned unchanged; any other range is wrapped with the negated offset,
        // so an offset of 5 gives OffsetRange(-5, range).
        return if (range is FixedRange) {
            range
        } else OffsetRange(-(target as OffsetSource).offset(), range)
    }

    override fun dispatchPending(v: Any?) {
        val result = v as ActivityResultData
        val manager = target as FragmentHost
        // pollLast removes the most recent launched request; if the queue is empty or no fragment
        // matches its id, the result is dropped without notice.
        val request = manager.launchedRequests.pollLast() as LaunchedRequest?
        if (request != null) {
            val who = request.who
            val requestCode = request.requestCode
            val fragment = manager.fragmentStore.findFragmentByWho(who)
            if (fragment != null) {
                fragment.onActivityResult(requestCode, result.resultCode, result.data)
                return
            }
        }
    }

    override fun setResult(resultCode: Int, resultData: Any?) {
        if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
            resultData as Throwable?
        }
        (target as ProfileInstallReceiver).setResultCode(resultCode)
    }

    override fun releaseSurface() {
        val renderer = target as SurfaceRenderer
        if (renderer.surface != null) {
            // Counts one dropped frame, only while a surface is attached.
            renderer.updateDroppedFrameCounters(0, 1)
        }
    }

    override fun cancelPending() {
        val wakeupListener = (target as SurfaceRenderer).wakeupListener
        // Without a registered wake-up listener this call has no effect.
        if (wakeupListener != null) {
            wakeupListener.onWakeup()
        }
    }

    fun setSelectedIndex(index: Int, selected: Boolean) {
        val selection = target as IndexSelection
        if (selected) {
            selection.select(index)
            return
        }
    }

    override fun getItems(): List<ValueSource> {
        // Returns the backing list itself, so changes made by callers show up in the holder.
        return target as ArrayList<ValueSource>
    }

    fun getOrCreateEntry(
        versionNumber: WorkKey
    ): WorkToken {
        val map = target as LinkedHashMap<WorkKey, WorkToken>
        // A token is created only on the first request for a key; later calls return that same
        // instance until removeEntry or removeMatching drops it.
        return map.getOrPut(versionNumber) { WorkToken(versionNumber) }
    }

    fun snapshotSet(): Set<Any?> {
        synchronized(target as HashSet<Any?>) {
            // The returned set is a copy taken under the lock, so it does not reflect later
            // changes to the live set.
            return Collections.unmodifiableSet(HashSet(target as HashSet<Any?>))
        }
    }

    fun getAnimatedValue(view: View, key: String): Float {
        val map = target as HashMap<View, HashMap<String, FloatArray>?>
        // NaN signals a missing view, a missing key or an empty array; otherwise the first element
        // is the value.
        val properties = map[view] ?: return Float.NaN
        val floatArray = properties[key]
        if (floatArray != null && floatArray.isNotEmpty()) {
            return floatArray[0]
        }
        return Float.NaN
    }

    fun persistChanges(details: ChangeDetails) {
        val database = (target as DataSaver).database
        val placementDao = database.placementDao()
        val orderDao = database.orderDao()
        val groupDao = database.groupDao()
        try {
            // Each updated item runs four separate blocking statements, one on the order DAO, one
            // on the group DAO and two on the placement DAO. The first SQLException ends the loop,
            // skips the remaining items and is reported rather than rethrown.
            for (item in details.updated) {
                val id = item.id
                val type = item.type
                performBlocking(orderDao.db, false, true, ItemStatement(id, type, 7))
                val itemId = item.id
                performBlocking((groupDao as GroupDaoImpl).db, false, true, ItemStatement(type, itemId, 1))
                val targetId = item.targetId()
                performBlocking(placementDao.db, false, true, ItemStatement(targetId, 1, 3))
                performBlocking(placementDao.db, false, true, ItemStatement(targetId, 3, 3))
            }
        } catch (e: SQLException) {
            ErrorReporter.report(e)
        }
    }

    suspend fun getOldSecrets(id: Int, listener: SaveListener): Any? {
        val saver = target as DataSaver
        val collector = ChangeCollector(saver)
        val details = ChangeDetails(
            collector.created,
            collector.updated,
            collector.deleted,
            collector.moved,
            collector.metadata
        )
        // The save runs on the IO dispatcher, and the notification on Main starts only after it
        // returns, using the same details and id; the IO result is what the caller receives.
        val result = withContext(
            Dispatchers.IO,
            SaveChangesTask(saver, listener, collector, this, details, null)
        )
        withContext(Dispatchers.Main, NotifySavedTask(this, details, id, null))
        return result
    }

    override fun get(): Any? {
        val context = (target as ContextHolder).context as Context
        // Builds a new instance on every call from the default config and the held context.
        return InstanceFactory.build(ConfigSource(Configs.DEFAULT), ContextSupplier(context, 1))
    }

    fun removeMatching(
        predicate: String
    ): List<WorkToken> {
        val map = target as LinkedHashMap<WorkKey, WorkToken>
        val temp = LinkedHashMap<WorkKey, WorkToken>()
        // Matches are gathered into a separate map before removal, because removing entries from
        // the map while iterating it would throw ConcurrentModificationException.
        for ((key, value) in map) {
            if (key.workSpecId == predicate) {
                temp[key] = value
            }
        }
        for (key in temp.keys) {
            map.remove(key)
        }
        // Results keep the map's insertion order; an empty list means no key had that work spec
        // id.
        return temp.values.toList()
    }

    override fun onValueChanged(oldSearchValue: Int, newSearchValue: Float) {}

    override fun onItemClicked(index: Int) {}

    override fun createSource(): ItemSource {
        val items = target as ArrayList<ValueSource>
        // Requires a non-empty list, since the first item decides which source type is built.
        return if (items[0].isActive()) {
            IndexedSource(1, items)
        } else {
            ListSource(items)
        }
    }

    override fun onEvent(data: UiEvent) {}

    fun deleteItems(details: ChangeDetails) {
        val removed = details.removed
        // An empty removal list returns early without touching the database.
        if (removed.isEmpty()) {
            return
        }
        val saver = target as DataSaver
        try {
            // Removed items are split by type, 0 for apps, 2 for shortcuts and 1 for widgets. Each
            // group gets a DELETE whose IN clause has one placeholder per id, so two app ids
            // produce two placeholders. A SQLException in any of the three statements skips the
            // ones after it and is reported.
            val appIds = removed.mapNotNull { if (it.type == 0) it.id else null }
            val database = saver.database
            val appDao = database.appDao()
            val builder = StringBuilder()
            builder.append("DELETE FROM App WHERE id IN (")
            SqlUtils.appendPlaceholders(appIds.size, builder)
            val appSql = builder.append(")").toString()
            performBlocking(appDao.db, false, true, DeleteStatement(0, appSql, appIds))

            val shortcutIds = removed.mapNotNull { if (it.type == 2) it.id else null }
            val shortcutDao = database.shortcutDao()
            val builder2 = StringBuilder()
            builder2.append("DELETE FROM Shortcut WHERE id IN (")
            SqlUtils.appendPlaceholders(shortcutIds.size, builder2)
            val shortcutSql = builder2.append(")").toString()
            performBlocking(shortcutDao.db, false, true, DeleteStatement(1, shortcutSql, shortcutIds))

            val widgetIds = removed.mapNotNull { if (it.type == 1) it.id else null }
            val widgetDao = database.widgetDao()
            val builder3 = StringBuilder()
            builder3.append("DELETE FROM Widget WHERE id IN (")
            SqlUtils.appendPlaceholders(widgetIds.size, builder3)
            val widgetSql = builder3.append(")").toString()
            performBlocking(widgetDao.db, false, true, DeleteStatement(2, widgetSql, widgetIds))
        } catch (e: SQLException) {
            ErrorReporter.report(e)
        }
    }

    override fun abortFling() {
        (target as NestedScrollView).fling(0)
    }

    override fun preload(event: ViewEvent): Boolean {
        val view = event.view
        val controller = target as MenuController
        // Entries come from a snapshot of the repository, are filtered by the controller's filter,
        // category and options, and are then sorted before the show task is handed to the runner.
        val entries = MenuEntries.collect(
            (controller.repository as ItemRepository).snapshot().items,
            controller.filter,
            controller.category,
            controller.options
        ).sortedWith(EntryComparator(1))
        val runner = controller.runner
        val task = ShowEntriesTask(entries, controller, view, 0)
        (runner as TaskRunner).run(task)
        // Always returns false, whatever the task does.
        return false
    }

    companion object {
        /**
         * Volatile makes a write to this field visible to other threads; nothing in this class
         * assigns it.
         */
        @Volatile
        @JvmField
        var instance: MultiRoleHolder? = null
    }
}
