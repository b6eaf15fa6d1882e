/*
 * Implements many small factory, strategy and callback interfaces on one class whose only state is
 * the `code` passed in. The companion holds the shared instances and static helpers. Subtitle
 * support is split across `supportsFormat`, `createDecoder` and `getCodecType`, which all switch
 * on the same nine MIME types. `saveBitmap` hands a PNG writer to `saveFile`, which writes either
 * through the MediaStore or straight into a public directory. `isFileCountOk` keeps its throttle
 * state in `FileCountCache` under that object's lock, so every caller shares one counter.
 */
package app.launcher

import androidx.media3.common.util.Util
import android.content.ComponentName
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Path
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.SystemClock
import android.text.SpannableStringBuilder
import android.view.View
import dralalio.launcher.R
import dralalio.launcher.notification.NotificationListener
import dralalio.launcher.util.FileSaver
import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStream
import java.nio.charset.Charset
import java.util.Locale
import java.util.concurrent.Executor
import javax.net.ssl.SSLSocket
import kotlin.math.ceil
import kotlin.text.Charsets
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.asCoroutineDispatcher

/**
 * Most overrides ignore `code`; only `toString` reads it.
 */
class CompatSupport(@JvmField val code: Int) : SocketAdapterFactory,
    MessageInfoFactory, FileCountChecker, MapFactory, VersionProvider,
    TrackSink, ChangeListener, ValueParser, StackTraceTrimmer, TypeDescriptor,
    ValueProvider, FlowFactory, SizeComparator, ExecutorProvider {
    /**
     * Returns false when there is no listener, no holder, or no item from the background task;
     * otherwise it opens that item's content and returns true.
     */
    suspend fun checkNotificationAccess(w: NotificationScope, view: View): Boolean {
        // Throws ClassCastException if the scope is not a NotificationHost.
        val host = w as NotificationHost
        val listener: NotificationListener? = NotificationListener.current()
        val notificationHolder = listener?.holder ?: return false
        val allItems = notificationHolder.getAllItems()
        // The item list is handed to ListTask on the IO dispatcher; a non-null result must be a
        // NotificationItem or the cast throws.
        val x = withContext(Dispatchers.IO, ListTask(allItems, null, 1)) as NotificationItem?
        if (x == null) {
            return false
        }
        x.openContent(host, view, true)
        return true
    }

    /**
     * Matches on the runtime class name prefix only, so a subclass declared in another package
     * does not match.
     */
    override fun matches(socket: SSLSocket): Boolean {
        return socket.javaClass.name.startsWith("com.google.android.gms.org.conscrypt.")
    }

    @Throws(NoSuchMethodException::class)
    override fun createAdapter(socket: SSLSocket): SslSocketAdapter {
        var socketClass: Class<*> = socket.javaClass
        // Kept only so the error message can name the concrete class after the loop has moved up
        // the hierarchy.
        val originalClass = socketClass
        // Walk up the hierarchy until the platform's OpenSSL socket implementation is found
        while (socketClass.simpleName != "OpenSSLSocketImpl") {
            // `superclass` is null past Object, so a socket with no such ancestor ends in an
            // AssertionError rather than an endless loop.
            socketClass = socketClass.superclass
                ?: throw AssertionError("No OpenSSLSocketImpl superclass of socket of type $originalClass")
        }
        // The adapter is built from the matching ancestor class, not from the concrete socket
        // class.
        return ReflectiveSocketAdapter(socketClass)
    }

    /**
     * Adding or dropping a MIME type here means changing `supportsFormat` and `getCodecType` too,
     * or a format can pass `supportsFormat` and still throw here.
     */
    fun createDecoder(format: MediaFormatHolder): TextDecoder {
        return when (format.sampleMimeType) {
            "text/x-ssa"                -> SsaSubtitleDecoder(format.initializationData)
            "text/vtt"                  -> WebVttDecoder(11)
            "application/x-quicktime-tx3g" -> QuickTimeTextDecoder(format.initializationData)
            "application/x-subrip"      -> SrtDecoder()
            "application/x-mp4-vtt"     -> Mp4WebVttDecoder()
            "application/ttml+xml"      -> TtmlSubtitleDecoder()
            "application/pgs"           -> PgsSubtitleDecoder(9)
            "application/vobsub"        -> VobSubDecoder(format.initializationData)
            "application/dvbsubs"       -> DvbSubDecoder(format.initializationData)
            else                        -> throw IllegalArgumentException(
                "Unsupported MIME type: ${format.sampleMimeType}"
            )
        }
    }

    /**
     * A null MIME type matches none of the literals and returns false.
     */
    fun supportsFormat(format: MediaFormatHolder): Boolean {
        val mimeType = format.sampleMimeType
        return mimeType == "text/x-ssa" || mimeType == "text/vtt"
                || mimeType == "application/x-mp4-vtt" || mimeType == "application/x-subrip"
                || mimeType == "application/x-quicktime-tx3g" || mimeType == "application/pgs"
                || mimeType == "application/vobsub" || mimeType == "application/dvbsubs"
                || mimeType == "application/ttml+xml"
    }

    /**
     * Pushes the radius and the card's padding flags into its background drawable, then sets the
     * holder's padding from the drawable's updated values.
     */
    fun updateCardPadding(holder: CardHolder, radius: Float) {
        val backgroundDrawable: CardDrawable = holder.background as CardDrawable
        val cardView: CardFrame = holder.cardView as CardFrame
        val useCompatPadding: Boolean = cardView.getUseCompatPadding()
        val preventCornerOverlap = cardView.preventCornerOverlap
        // The drawable is changed and redrawn only when at least one of the three values differs,
        // so repeated calls with the same values cost no invalidation.
        if (radius != backgroundDrawable.radius
            || backgroundDrawable.compatPadding != useCompatPadding
            || backgroundDrawable.preventCornerOverlap != preventCornerOverlap
        ) {
            backgroundDrawable.radius = radius
            backgroundDrawable.compatPadding = useCompatPadding
            backgroundDrawable.preventCornerOverlap = preventCornerOverlap
            // Runs before `invalidateSelf` so the redraw uses the new values.
            backgroundDrawable.setRadiusInternal(null)
            backgroundDrawable.invalidateSelf()
        }
        // Without compat padding all four sides are zero; otherwise horizontal and vertical
        // padding come from the drawable's radius and shadow size.
        if (!cardView.getUseCompatPadding()) {
            holder.setPadding(0, 0, 0, 0)
        } else {
            val cardDrawable = holder.background as CardDrawable
            val radius = cardDrawable.radius
            val shadowSize = cardDrawable.shadowSize
            // `ceil` rounds up so the shadow is never clipped; a computed padding of 4.2 becomes
            // 5.
            val hPadding = ceil(CardMath.calculateHorizontalPadding(radius, shadowSize, cardView.preventCornerOverlap)).toInt()
            val vPadding = ceil(CardMath.calculateVerticalPadding(radius, shadowSize, cardView.preventCornerOverlap)).toInt()
            holder.setPadding(hPadding, vPadding, hPadding, vPadding)
        }
    }

    /**
     * The same assignability test guards `getMessageInfo`, so any class accepted here passes that
     * check.
     */
    override fun supportsMessageType(c: Class<*>): Boolean {
        return ProtoMessage::class.java.isAssignableFrom(c)
    }

    /**
     * Listing the directory is costly, so the cached answer is refreshed only now and then and is
     * shared by all callers under one lock.
     */
    override fun isFileCountOk(): Boolean {
        synchronized(FileCountCache.lock) {
            // The post-increment compares the old count: calls that see 0 through 29 reuse the
            // cache, the call that sees 30 refreshes it, and so does any call made more than 30000
            // ms after the last refresh.
            if (FileCountCache.count++ >= 30 || SystemClock.uptimeMillis() > FileCountCache.time + 30000) {
                FileCountCache.count = 0
                val i = SystemClock.uptimeMillis()
                FileCountCache.time = i
                // If the directory cannot be listed, the empty array makes the result true.
                val arr = FileCountCache.dir.list() ?: arrayOf<String>()
                // 799 entries gives true; 800 or more gives false.
                FileCountCache.ok = arr.size < 800
            }
            return FileCountCache.ok
        }
    }

    /**
     * LinkedHashMap keeps keys in insertion order.
     */
    override fun newMap(): Any {
        return LinkedHashMap<Any?, Any?>()
    }

    /**
     * Always 1, whatever the context.
     */
    override fun getVersion(context: Context): Int { return 1 }

    /**
     * Writing is not supported here, and neither is `reset` below.
     */
    override fun write(writer: Writer) {
        throw UnsupportedOperationException()
    }

    override fun reset() {
        throw UnsupportedOperationException()
    }

    /**
     * Changes are ignored.
     */
    override fun onChange(i: Int, o: Any?) {
    }

    @Throws(IOException::class)
    override fun readValue(uri: Uri, e: ByteSourceLike): Any {
        val line = BufferedReader(InputStreamReader(e)).readLine()
        return Util.parseXsDateTime(line)
    }

    override fun trimStackTrace(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        // Traces of 1024 frames or fewer come back as the same array.
        if (elements.size <= 1024) return elements
        // Keep the first and the last 512 frames
        val newElements = arrayOfNulls<StackTraceElement>(1024)
        System.arraycopy(elements, 0, newElements, 0, 512)
        val length = elements.size
        // With 1500 frames the tail copy starts at 988 and fills slots 512 to 1023.
        System.arraycopy(elements, length - 512, newElements, 512, 512)
        return newElements as Array<StackTraceElement>
    }

    override fun getTypeDescription(): String {
        return "expected an Int value"
    }

    /**
     * Shared instances, told apart only by `code`.
     */
    companion object {
        @JvmField val FIRST = CompatSupport(1)
        @JvmField val SECOND = CompatSupport(2)
        @JvmField val THIRD = CompatSupport(3)
        @JvmField val FIFTH = CompatSupport(5)
        @JvmField val SIXTH = CompatSupport(6)
        @JvmField val SEVENTH = CompatSupport(7)
        @JvmField val EIGHTH = CompatSupport(8)
        @JvmField val NINTH = CompatSupport(9)
        @JvmField val TENTH = CompatSupport(10)

        @JvmStatic
        fun getSdkHelper(): SdkHelper = when {
            Build.VERSION.SDK_INT >= 30 -> Sdk30Helper
            Build.VERSION.SDK_INT >= 29 -> Sdk29Helper
            Build.VERSION.SDK_INT >= 28 -> Sdk28Helper
            Build.VERSION.SDK_INT >= 24 -> Sdk24Helper
            else -> LegacySdkHelper
        }

        @JvmStatic
        fun encodeText(s: String, mediaType: ContentType?): EncodedBody {
            var contentType = mediaType
            var charset: Charset = Charsets.UTF_8
            if (contentType != null) {
                // When the type names no charset, it is re-parsed with a UTF-8 charset added so
                // the type matches the bytes; if that parse fails the type becomes null, but the
                // bytes stay UTF-8.
                val resolved = ContentType.charsetOf(contentType)
                if (resolved == null) {
                    contentType = try {
                        ContentTypeParser.parse("$contentType; charset=utf-8")
                    } catch (e: IllegalArgumentException) {
                        null
                    }
                } else {
                    charset = resolved
                }
            }
            val bytes = s.toByteArray(charset)
            val length = bytes.size
            RangeChecks.checkOffsetAndCount(bytes.size, 0, length)
            return EncodedBody(contentType, length, bytes)
        }

        @JvmStatic
        fun getFileInfo(context: Context, uri: Uri): FileInfo? {
            val scheme = uri.scheme
            if (scheme == null) return null
            when (scheme) {
                "content" -> {
                    try {
                        val contentResolver = context.getContentResolver()
                        // Takes name and size from the provider's first row; a null cursor or an
                        // empty result falls through to null.
                        val query = contentResolver.query(uri, null, null, null, null)
                        if (query != null) {
                            query.use { cursor ->
                                if (cursor.moveToFirst()) {
                                    val columnIndex = cursor.getColumnIndexOrThrow("_display_name")
                                    val name = cursor.getString(columnIndex)

                                    val columnIndex2 = cursor.getColumnIndexOrThrow("_size")
                                    val size = cursor.getLong(columnIndex2)
                                    return FileInfo(2, size, name)
                                }
                            }
                        }
                    } catch (e: SecurityException) {
                    } catch (e: Exception) {
                        DimenCompat.reportException(e)
                    }
                }
                "file" -> {
                    if (uri.scheme != "file") {
                        throw IllegalArgumentException("Uri lacks 'file' scheme: $uri")
                    }
                    val path = uri.path ?: throw IllegalArgumentException("Uri path is null: $uri")
                    val file = File(path)
                    // `File.length` returns 0 for a missing file, so a bad path still gives a
                    // FileInfo with size 0.
                    return FileInfo(2, file.length(), file.name)
                }
            }
            return null
        }

        @JvmStatic
        fun getAutostartIntent(): Intent? {
            // Locale.ROOT keeps lowercasing independent of the device language.
            val lowerCase = Build.MANUFACTURER.lowercase(Locale.ROOT)
            val component = when (lowerCase) {
                "xiaomi" -> ComponentName(
                    "com.miui.securitycenter",
                    "com.miui.permcenter.autostart.AutoStartManagementActivity"
                )
                "letv" -> ComponentName(
                    "com.letv.android.letvsafe",
                    "com.letv.android.letvsafe.AutobootManageActivity"
                )
                "oppo" -> ComponentName(
                    "com.coloros.safecenter",
                    "com.coloros.safecenter.permission.startup.StartupAppListActivity"
                )
                "vivo" -> ComponentName(
                    "com.vivo.permissionmanager",
                    "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"
                )
                "honor" -> ComponentName(
                    "com.huawei.systemmanager",
                    "com.huawei.systemmanager.optimize.process.ProtectActivity"
                )
                else -> null
            }
            // The intent only names a component; whether that component exists on the device is
            // not checked.
            return if (component != null) Intent().setComponent(component) else null
        }

        @JvmStatic
        @Throws(FileSaver.FileSaveException::class, IOException::class)
        suspend fun saveFile(
            context: Context,
            name: String,
            type: StorageType,
            relativePath: String?,
            mimeType: String?,
            writer: suspend (OutputStream) -> Unit
        ): File {
            val result: File
            // MediaStore path: the item is inserted as pending, written, then marked not pending
            // so other apps see it only when complete.
            if (AppFlags.USE_MEDIA_STORE) {
                val resolver = context.getContentResolver()
                    ?: throw FileSaver.FileSaveException("ContentResolver is null", null, 2)
                val values = ContentValues()
                values.put("_display_name", name)
                if (relativePath != null) {
                    values.put("relative_path", relativePath)
                }
                if (mimeType != null) {
                    values.put("mime_type", mimeType)
                }
                values.put("is_pending", true)
                val itemUri = resolver.insert(type.contentUri(), values)
                    ?: throw FileSaver.FileSaveException("itemUri is null", null, 2)
                val output = resolver.openOutputStream(itemUri)
                if (output != null) {
                    output.use { stream ->
                        writer(stream)
                    }
                }
                // The same ContentValues are reused, so the update also re-sends the name, path
                // and MIME type.
                values.put("is_pending", false)
                resolver.update(itemUri, values, null, null)
                // The `_data` column gives the file system path used to build the returned File.
                val cursor = resolver.query(itemUri, arrayOf("_data"), null, null, null)
                    ?: throw FileSaver.FileSaveException("Cursor query failed", null, 2)
                return cursor.use {
                    if (!it.moveToFirst()) {
                        throw FileSaver.FileSaveException("Failed to retrieve file path from MediaStore", null, 2)
                    }
                    val path = it.getString(it.getColumnIndex("_data"))
                    File(path)
                }
            }
            // Only PICTURES and DOWNLOADS map to a public directory; any other type throws.
            val directoryName = when (type.ordinal) {
                StorageType.PICTURES.ordinal -> Environment.DIRECTORY_PICTURES
                StorageType.DOWNLOADS.ordinal -> Environment.DIRECTORY_DOWNLOADS
                else -> throw NoWhenBranchMatchedException()
            }
            val publicDirectory = Environment.getExternalStoragePublicDirectory(directoryName)
            try {
                publicDirectory.mkdirs()
            } catch (e: Exception) {
                throw FileSaver.FileSaveException(null, e, 1)
            }
            result = File(publicDirectory, name)
            try {
                // An existing file with the same name is deleted first, so the new content
                // replaces it.
                if (result.exists()) {
                    result.delete()
                }
            } catch (e: Exception) {
                throw FileSaver.FileSaveException(null, e, 1)
            }
            // The direct-file write runs on the IO dispatcher.
            withContext(Dispatchers.IO) {
                FileOutputStream(result).use { fileStream ->
                    writer(fileStream)
                }
            }
            return result
        }

        @JvmStatic
        suspend fun saveBitmap(context: Context, bitmap: Bitmap, name: String, relativePath: String? = null) {
            withContext(Dispatchers.IO) {
                saveFile(context, name, StorageType.PICTURES, relativePath, "image/png", BitmapWriter(bitmap, null, 28))
            }
        }

        @JvmStatic
        fun createLinePath(x1: Float, y1: Float, x2: Float, y2: Float): Path {
            val path = Path()
            path.moveTo(x1, y1)
            path.lineTo(x2, y2)
            return path
        }
    }

    override fun isOverflowing(f: SizeDiff): Boolean {
        // Sizes that are not given in pixels count as unbounded
        val width = (f.width as? SizeImpl)?.value ?: Int.MAX_VALUE
        val height = (f.height as? SizeImpl)?.value ?: Int.MAX_VALUE
        // Both sides must exceed 100: 150 by 80 gives false, and a non-pixel width with a height
        // of 101 gives true.
        return width > 100 && height > 100
    }

    /**
     * Ranges are not supported here.
     */
    override fun createRange(start: Int, end: Int): Range { throw UnsupportedOperationException() }

    override fun provideExecutor(hs: Scope2): Any {
        // Looks up the Executor stored under the lightweight qualifier; anything else there makes
        // the cast throw.
        val executor = hs.get(QualifiedKey(LightweightQualifier::class.java, Executor::class.java)) as Executor
        return executor.asCoroutineDispatcher()
    }

    override fun getMessageInfo(c: Class<*>): MessageInfo {
        // Checked before the try block, so an unsupported class gets an IllegalArgumentException
        // that is not wrapped.
        if (!ProtoMessage::class.java.isAssignableFrom(c)) {
            throw IllegalArgumentException("Unsupported message type: ".plus(c.name))
        }
        return try {
            val messageType = c.asSubclass(ProtoMessage::class.java)
            val defaultInstance = ProtoMessage.getDefaultInstance(messageType)
            val messageInfo = defaultInstance.invokeMethod(3) as MessageInfo
            messageInfo
        } catch (e: Exception) {
            throw RuntimeException(
                "Unable to get message info for ".plus(c.name),
                e
            )
        }
    }

    /**
     * Always returns the same UnitValue instance.
     */
    override fun get(): Any { return UnitValue.INSTANCE }

    /**
     * ssa, vtt, subrip and ttml map to 1; vobsub, dvbsubs, mp4-vtt, tx3g and pgs map to 2;
     * anything else throws, as in `createDecoder`.
     */
    fun getCodecType(format: MediaFormatHolder): Int {
        return when (format.sampleMimeType) {
            "application/vobsub"        -> 2
            "application/dvbsubs"       -> 2
            "text/x-ssa"                -> 1
            "text/vtt"                  -> 1
            "application/x-mp4-vtt"     -> 2
            "application/x-subrip"      -> 1
            "application/x-quicktime-tx3g" -> 2
            "application/pgs"           -> 2
            "application/ttml+xml"      -> 1
            else                        -> throw IllegalArgumentException(
                "Unsupported MIME type: ${format.sampleMimeType}"
            )
        }
    }

    /**
     * Wraps the source in a BlockFlow built around a LazyStartLambda.
     */
    override fun wrapFlow(ro: FlowSource): ValueFlow {
        return BlockFlow(LazyStartLambda(ro, null, 19))
    }

    override fun toString(): String {
        // Only code 27 gets a fixed name; every other code falls back to the default `toString`.
        return when (code) {
            27 -> "SharingStarted.Lazily"
            else -> super.toString()
        }
    }

    /**
     * Builds a dialog message explaining that notifications are broken, adds either autostart help
     * with a learn-more link or a restart hint, then dispatches it as a setup action.
     */
    suspend fun showAutostartDialog(
        context: Context,
        dialogContext: DialogContext,
        titleRes: Int,
        messageRes: Int,
        callback: Function0<Any?>
    ) {
        val manufacturers = arrayOf(
            "huawei",
            "samsung",
            "oneplus",
            "xiaomi",
            "meizu",
            "asus",
            "wiko",
            "lenovo",
            "oppo",
            "nokia",
            "sony",
            "google",
            "htc"
        )
        val lowerManufacturer = Build.MANUFACTURER.lowercase(Locale.ROOT)
        // Unlisted manufacturers fall back to the "general" page, so `infoUrl` always points to a
        // page.
        val supportedManufacturer = if (manufacturers.contains(lowerManufacturer)) {
            lowerManufacturer
        } else {
            "general"
        }
        val infoUrl = "https://dontkillmyapp.com/$supportedManufacturer"
        // The suggestion comes from AutostartCheck on the IO dispatcher; anything other than
        // SUGGEST_NONE selects the autostart text and the AUTOSTART setup type.
        val y = withContext(Dispatchers.IO, AutostartCheck(context, null)) as AutostartSuggestion

        val content = SpannableStringBuilder().apply {
            append(context.getString(messageRes))
            append(' ')
            if (y != AutostartSuggestion.SUGGEST_NONE) {
                append(context.getString(R.string.dialog_notifications_broken_text_autostart_v2))
                append(' ')
                val icon = context.getDrawable(R.drawable.ic_unthemed_launch)
                val span = IconSpan(icon, 1.2f, true)
                // Recorded before the "?" is appended, so it is the index of the placeholder that
                // the icon span will cover.
                val startIdx = length
                val learnMoreText = context.getText(R.string.button_learn_more)
                append("?").append('\u202f').append(learnMoreText)
                // The link starts after the icon placeholder and the narrow no-break space
                val linkStart = startIdx + 2
                val clickableSpan = LinkSpan(LinkTask(8, context, infoUrl))
                setSpan(clickableSpan, linkStart, learnMoreText.length + linkStart, 0x11)
                // The icon span covers only the "?" at startIdx.
                setSpan(span, startIdx, startIdx + 1, 0x11)
            } else {
                append(context.getString(R.string.dialog_notifications_broken_text_restart))
            }
        }
        // Throws ClassCastException if `dialogContext` is not a CollectorHost.
        val task = SetupDialogAction(titleRes, content, if (y != AutostartSuggestion.SUGGEST_NONE) SetupType.AUTOSTART else SetupType.LEARN_MORE, context, dialogContext as CollectorHost, infoUrl, callback)
        ActionDispatcher.dispatch(dialogContext, task)
    }

    /**
     * Returns the entry of the most preferred installed messaging app, or null if none of the
     * listed packages is installed.
     */
    suspend fun findMessagingApp(du: AppContext): AppEntry? {
        val messagingApps = CollectionFactory.listOf(
            arrayOf(
                "org.thoughtcrime.securesms",
                "org.telegram.messenger",
                "com.whatsapp",
                "com.discord",
                "com.tencent.mm",
                "com.tencent.mobileqq",
                "jp.naver.line.android",
                "com.kakao.talk",
                "com.google.android.apps.messaging",
                "com.android.messaging",
                "com.samsung.android.messaging",
                "com.android.mms",
                "com.facebook.mlite",
                "com.facebook.orca",
                "com.google.android.gm"
            )
        )
        // The app list is loaded on the IO dispatcher.
        val allApps = withContext(Dispatchers.IO, MessagingAppTask(du, null, 18) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?) as List<*>
        // Return the first installed app in order of preference
        for (pkg in messagingApps) {
            for (app in allApps) {
                // Every element of allApps is a BlacklistEntry; its table row is the result. An
                // element of any other type throws ClassCastException.
                if ((app as BlacklistEntry).packageName == pkg) return app.entry
            }
        }
        return null
    }
}
