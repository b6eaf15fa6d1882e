/*
 * Stores cache-file metadata in a SQLite table and also serves several unrelated roles: building
 * playback renderers, running filter chains, mapping track types to buffers, resolving strings by
 * reflection, handing out queued parts and triggering flushes. The two untyped fields are the only
 * state, and each method casts them to the types its role needs, so a method called on an instance
 * built for another role fails at its first cast. For the database role, ensureTable must run
 * first, because it is the method that sets tableName to the table's name.
 */
package app.launcher

import android.content.ContentValues
import android.content.Context
import android.database.SQLException
import android.os.Handler
import androidx.media3.database.DatabaseIOException
import java.lang.reflect.Method
import java.util.Collections
import java.util.TreeMap
import java.util.concurrent.CancellationException
import kotlinx.serialization.SerializationException
import b.ContextKeys

// The two fields are shared storage whose meaning depends on the constructor used.
class CacheMetadataStore : ScopeWriter, MetadataSink {
    /**
     * Holds the object each role works on, such as a database helper, Context, filter map, type
     * array, Scope2, item owner, reflection target or label; it is cast again at every use.
     */
    @JvmField
    var helper: Any? = null

    /**
     * Holds the role's second value, such as the table name, codec selector, second filter map,
     * buffer array, Method, part queue or the collectable made in the first constructor.
     */
    @JvmField
    var tableName: Any? = null

    /**
     * Stores the shortcut index, creates a collectable with arguments 1 and 2, and launches a
     * chain over its source in appSettings; FlushLambda receives this instance so the chain can
     * call back into it.
     */
    constructor(appSettings: AppSettings, shortcutIndex: ShortcutIndex) {
        this.helper = shortcutIndex
        val pwh = SharedFlows.createCollectable(1, 2)
        this.tableName = pwh
        val ro: FlowSource = pwh.source()
        AbstractGenericBase.launchIn(
            AbstractGenericBase.take(
                AbstractGenericBase.bind(
                    AbstractGenericBase.wrap(FlowAdapter(5, ro)),
                    FlushLambda(this, null, 6)
                ),
                0,
                1
            ),
            appSettings
        )
    }

    /**
     * Stores both values unchecked; a wrong type shows up only when a method casts it.
     */
    constructor(o: Any?, o1: Any?) {
        helper = o
        tableName = o1
    }

    /**
     * Leaves both fields null, so every method fails at its first cast until the fields are
     * assigned.
     */
    constructor()

    /**
     * Synchronized on this instance; nothing is scheduled while the set in helper is empty,
     * otherwise a flush is scheduled with zero delay.
     */
    @Synchronized
    fun scheduleFlush() {
        if ((this.helper as LinkedHashSet<*>).isEmpty()) return
        (this.tableName as FlushScheduler).schedule(0L)
    }

    /**
     * Returns seven renderers in a fixed order: video, audio, subtitle, two tag renderers, motion
     * and picture.
     */
    fun createRenderers(
        eventHandler: Handler,
        videoListener: RendererListener,
        audioListener: RendererListener,
        textListener: RendererListener,
        metadataListener: RendererListener
    ): Array<PlaybackRenderer> {
        val list = ArrayList<PlaybackRenderer>()
        val context = helper as Context
        val video = VideoRendererConfig(context)
        val codecSelector = tableName as CodecSelector
        video.codecSelector = codecSelector
        video.joiningTimeMs = 5000L
        video.eventHandler = eventHandler
        video.eventListener = videoListener
        video.maxDroppedFrames = 50
        // A fresh config passes; a config already marked built raises IllegalStateException.
        check(!video.built)
        val handler = video.eventHandler
        // A handler and a listener must be given together or not at all.
        check(
            handler == null && video.eventListener == null ||
                handler != null && video.eventListener != null
        )
        // Set only after both checks pass, so a config that fails validation is never marked
        // built.
        video.built = true
        list.add(VideoRenderer(video))
        val sinkConfig = AudioSinkConfig(context)
        check(!sinkConfig.built)
        sinkConfig.built = true
        // Defaults are filled only where unset: an empty processor chain, and output info read
        // from the context.
        if (sinkConfig.processorChain == null) {
            sinkConfig.processorChain = SoundProcessorChain(emptyArray<SoundProcessor>())
        }
        if (sinkConfig.capabilities == null) {
            sinkConfig.capabilities = AudioOutputInfo(context)
        }
        val audioOutput = AudioOutput(sinkConfig)
        val context1 = helper as Context
        list.add(AudioRenderer(context1, codecSelector, eventHandler, audioListener, audioOutput))
        // Subtitle and both tag renderers deliver on the looper of eventHandler, and both tag
        // renderers share one listener.
        val looper = eventHandler.looper
        list.add(SubtitleRenderer(textListener, looper))
        val looper1 = eventHandler.looper
        list.add(TagRenderer(metadataListener, looper1))
        list.add(TagRenderer(metadataListener, looper1))
        list.add(MotionRenderer())
        list.add(PictureRenderer(PictureDecoderFactory(context, false)))
        return list.toTypedArray()
    }

    /**
     * Suspends until awaitCollect returns. A null result is treated as cancellation, while true
     * and false both return normally.
     */
    suspend fun awaitValue() {
        val flow = this.tableName as CollectableFlow
        val predicate = TerminalMarker(2, null)
        val result = AbstractGenericBase.awaitCollect(flow, predicate) as Boolean?
        if (result == null) {
            throw CancellationException()
        }
    }

    @Throws(DatabaseIOException::class)
    fun ensureTable(uid: Long) {
        val helper = this.helper as DatabaseHelper

        try {
            // Set before any database call, so it changes even if that call fails; for example,
            // uid 255 gives the suffix "ff".
            this.tableName = "ExoPlayerCacheFileMetadata" + java.lang.Long.toHexString(uid)
            val db = helper.readableDatabase
            // Unless TableHelper.countVersion reports 1 for this id, the table is dropped and
            // recreated, which discards all existing rows.
            if (TableHelper.countVersion(db, 2, java.lang.Long.toHexString(uid)) != 1) {
                val writableDatabase = helper.writableDatabase
                writableDatabase.beginTransactionNonExclusive()

                try {
                    // The reset, drop and create share one transaction, so a failure before
                    // setTransactionSuccessful rolls back all three.
                    TableHelper.reset(writableDatabase, 2, java.lang.Long.toHexString(uid))
                    writableDatabase.execSQL("DROP TABLE IF EXISTS " + this.tableName as String)
                    writableDatabase.execSQL(
                        "CREATE TABLE " + this.tableName as String + " (name TEXT PRIMARY KEY NOT NULL,length INTEGER NOT NULL,last_touch_timestamp INTEGER NOT NULL)"
                    )
                    writableDatabase.setTransactionSuccessful()
                } finally {
                    writableDatabase.endTransaction()
                }
            }

        } catch (e: SQLException) {
            // Callers see only DatabaseIOException, never the raw SQLException.
            throw DatabaseIOException(e)
        }
    }

    @Throws(DatabaseIOException::class)
    fun insertMetadata(length: Long, lastTouchTimestamp: Long, name: String) {
        val helper = this.helper as DatabaseHelper

        try {
            val writableDatabase = helper.writableDatabase
            val vals = ContentValues()
            vals.put("name", name)
            vals.put("length", length)
            vals.put("last_touch_timestamp", lastTouchTimestamp)
            // name is the primary key, so a row with the same name is replaced rather than
            // duplicated.
            writableDatabase.replaceOrThrow(this.tableName as String, null, vals)
        } catch (e: SQLException) {
            throw DatabaseIOException(e)
        }
    }

    /**
     * Removes and returns the head of the queue; an empty queue raises SerializationException
     * naming the label in helper.
     */
    fun nextPart(): String {
        val parts = this.tableName as PartQueue
        return (if (parts.isEmpty()) null else parts.removeFirst()) as String?
            ?: throw SerializationException("No more parts: ${this.helper as String?}")
    }

    /**
     * All deletes share one transaction. Names with no row are no-ops, and an empty set commits an
     * empty transaction.
     */
    @Throws(DatabaseIOException::class)
    fun deleteEntries(set: Set<String>) {
        val helper = this.helper as DatabaseHelper

        try {
            val writableDatabase = helper.writableDatabase
            writableDatabase.beginTransactionNonExclusive()

            try {
                val iterator = set.iterator()

                while (iterator.hasNext()) {
                    val name = iterator.next()
                    val selectionArgs = arrayOf<String>(name)
                    writableDatabase.delete(this.tableName as String, "name = ?", selectionArgs)
                }

                writableDatabase.setTransactionSuccessful()
            } finally {
                writableDatabase.endTransaction()
            }

        } catch (e: SQLException) {
            throw DatabaseIOException(e)
        }
    }

    /**
     * Runs the filters in helper in ascending key order, then the filters in tableName, and all of
     * them share one wrapper.
     */
    fun applyFilters(tz: Scope2, la: FilterRequest) {
        val ko = FilterWrapper(la)
        for (index in (helper as TreeMap<Int, Filter>).keys) {
            val v: Params = la.params.clone()
            val cw: Value = (helper as TreeMap<Int, Filter>)[index]!!.applyWithScope(
                tz,
                Collections.singletonList<Any>(ko)
            )
            // A result that is not an ErrorValue counts as type -1.
            val type: Int = if (cw is ErrorValue) DescriptorFactory.typeOf(cw.code) else -1
            // The params snapshot is restored when the result is not an error or its type is 2, so
            // only other error types keep a filter's changes.
            if (type == 2 || type == -1) {
                la.params = v
            }
        }

        // The second pass never restores params, and its results are ignored.
        for (index in (tableName as TreeMap<Int, Filter>).keys) {
            val cw: Value = (tableName as TreeMap<Int, Filter>)[index]!!.applyWithScope(
                tz,
                Collections.singletonList<Any>(ko)
            )
            if (cw is ErrorValue) {
                DescriptorFactory.typeOf(cw.code)
            }
        }
    }

    /**
     * Finds the first position in helper whose type equals index and returns the buffer at that
     * position in tableName; for example, types [1, 2] and index 2 give buffer 1.
     */
    fun getCacheIndex(index: Int): TrackSink {
        var i = 0
        while (true) {
            val types = helper as IntArray
            if (i >= types.size) {
                break
            }

            if (index == types[i]) {
                return (tableName as Array<SampleBuffer>)[i]
            }

            ++i
        }
        // An unmatched type is logged and gets a sink that does nothing, not an exception.
        ContextKeys.logDebug("Unmatched track of type: $index")
        return NoOpTrackSink()
    }

    /**
     * Stores the record under the key held in tableName and returns the same scope.
     */
    override fun writeTo(record: Value): Scope2 {
        val tz = this.helper as Scope2
        tz.put(this.tableName as String, record)
        return tz
    }

    @Throws(DatabaseIOException::class)
    fun loadAll(): HashMap<String, CacheEntry> {
        val helper = this.helper as DatabaseHelper

        try {
            val readableDatabase = helper.readableDatabase
            val cursor = readableDatabase.query(
                this.tableName as String,
                COLUMNS,
                null as String?,
                null as Array<String?>?,
                null as String?,
                null as String?,
                null as String?
            )
            // Presized from the cursor's row count; a name that appears twice keeps its last row.
            val entries = HashMap<String, CacheEntry>(cursor.count)

            try {
                while (cursor.moveToNext()) {
                    val name = cursor.getString(0)
                    val length = cursor.getLong(1)
                    val lastTouchTimestamp = cursor.getLong(2)
                    entries[name] = CacheEntry(length, lastTouchTimestamp)
                }
            } catch (e: Throwable) {
                try {
                    cursor.close()
                } catch (closeError: Throwable) {
                    e.addSuppressed(closeError)
                }
                throw e
            }

            cursor.close()
            return entries
        } catch (e: SQLException) {
            throw DatabaseIOException(e)
        }
    }

    /**
     * Posts the item with its position and a false flag, owned by the object held in helper.
     */
    fun enqueue(item: QueueItem, position: Int) {
        (tableName as Scope2).post(ScheduledItem(helper as ItemOwner, item, false, position))
    }

    /**
     * Invokes the Method in tableName on helper. Any exception is reported and turned into null.
     */
    override fun resolve(s: String): String? {
        return try {
            (tableName as Method).invoke(helper, s) as String?
        } catch (e: Exception) {
            ErrorReporter.report(e)
            null
        }
    }

    companion object {
        /**
         * The order must match the positions 0, 1 and 2 that loadAll reads.
         */
        @JvmField
        val COLUMNS = arrayOf("name", "length", "last_touch_timestamp")
    }
}
