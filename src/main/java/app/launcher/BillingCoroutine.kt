/*
 * Runs ten separate suspend bodies from one class: it wraps a worker's startWork future, emits
 * contact search results, loads and wraps an icon, parses icon pack XML into categories, finishes
 * an HTTP image fetch, runs a billing purchase flow, reveals an icon overlay, loads a preview
 * image, and hands three other jobs to outside helpers. Each constructor fixes caseId and fills
 * six shared slots. create copies those slots into a fresh instance for a new completion, and
 * invoke starts that copy. invokeSuspend picks the body by caseId, and label marks where to
 * resume. Before each suspending call a body saves the locals it needs back into the slots, so the
 * later resume can reload them. The file-level suppressions let the code read Result's internal
 * value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.launcher

import androidx.work.ListenableWorker.Result as WorkResult
import androidx.work.ListenableWorker as BackgroundWorker
import androidx.work.Logger
import androidx.work.WorkerParameters as WorkParams
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.Job as CoroutineJobImpl
import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import coil3.asImage
import coil3.request.ImageRequest
import coil3.target.Target
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import dralalio.launcher.util.exception.BrException
import java.io.File
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref.ObjectRef
import app.launcher.ResultChecks.throwOnFailure
import kotlinx.coroutines.CoroutineScope
import org.xmlpull.v1.XmlPullParser
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector

/**
 * Covers any ListenableFuture; case 0 stores its work future under this type so it can await it
 * and check isCancelled.
 */
private typealias CancellableFuture = ListenableFuture<*>

/**
 * Several suspend lambda bodies sharing one class; [caseId] selects the body that runs.
 */
class BillingCoroutine : SuspendLambda, SuspendFunction {
    // Resume point inside the chosen body: 0 on the first run, then set just before each
    // suspending call. A label that the body does not expect raises the "resume before invoke"
    // IllegalStateException.
    @JvmField
    var label: Int = 0

    // Fixed at construction and passed on by create so the copy runs the same body; any value not
    // matched from 0 to 9 runs the preview image body.
    @JvmField
    val caseId: Int

    // Holds a captured value for some bodies and is reused in others to keep a local across a
    // suspension, such as the work future, the XML parser or a BillingResult.
    @JvmField
    var state: Any? = null

    // Holds a captured argument in most bodies; case 0 reuses it to keep the launched watcher Job
    // across the await.
    @JvmField
    var firstArg: Any? = null

    // Holds the lambda's receiver for most bodies; set by create.
    @JvmField
    var receiver: Any? = null

    // Holds a captured argument; case 1 puts the same list here and in firstArg before it
    // suspends.
    @JvmField
    var secondArg: Any? = null

    // Every constructor assigns this and fourthArg, so they never change after construction,
    // unlike the four var slots that bodies overwrite.
    @JvmField
    val thirdArg: Any?

    @JvmField
    val fourthArg: Any?

    constructor(
        context: Context,
        name: String?,
        options: TaskOptions,
        firstValue: String?,
        secondValue: String?,
        block: SuspendFunction,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        // Case 3 stores the context, name, TaskOptions, two strings and block in the slot order
        // that create and the case 3 body read back.
        caseId = 3
        state = context
        firstArg = name
        receiver = options
        secondArg = firstValue
        thirdArg = secondValue
        fourthArg = block
    }

    // Case 9 reads the overlay from state, the icon loader from firstArg, the anchor from
    // receiver, the image view from secondArg, and the title view and text from thirdArg and
    // fourthArg.
    constructor(
        overlay: View,
        iconLoader: SuspendFunction,
        anchor: View,
        iconView: AppCompatImageView,
        titleView: TextView,
        title: CharSequence?,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        caseId = 9
        state = overlay
        firstArg = iconLoader
        receiver = anchor
        secondArg = iconView
        thirdArg = titleView
        fourthArg = title
    }

    // Case 1 leaves state, firstArg, receiver and secondArg null; create puts the flow collector
    // in receiver, and the body later uses the other slots for its provider and item list.
    constructor(provider: ContactSearchProvider, query: String?, completion: Continuation<Any?>?) : super(2, completion) {
        caseId = 1
        thirdArg = provider
        fourthArg = query
    }

    // Case 2 keeps all six icon-loading inputs; create copies them as they are and ignores its
    // value argument.
    constructor(
        iconLoader: IconRequestLoader,
        request: IconRequest,
        processor: IconProcessor,
        sizeSpec: SizeSpec,
        options: IconOptions,
        resources: ResourceSource,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        caseId = 2
        state = iconLoader
        firstArg = request
        receiver = processor
        secondArg = sizeSpec
        thirdArg = options
        fourthArg = resources
    }

    // This constructor always sets caseId 10 and leaves receiver null; create fills receiver with
    // the CoroutineScope that the body launches into.
    constructor(
        screen: PreviewScreen,
        controller: PreviewController,
        file: File,
        background: ColorDrawable,
        params: Target,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        caseId = 10
        state = screen
        firstArg = controller
        secondArg = file
        thirdArg = background
        fourthArg = params
    }

    // Case 0 puts the worker, runner and parameters in the last three slots; create sets receiver
    // to the scope, and the body later reuses receiver, state and firstArg.
    constructor(worker: BackgroundWorker, runner: WorkRunner, params: WorkParams, completion: Continuation<Any?>?) : super(2, completion) {
        caseId = 0
        secondArg = worker
        thirdArg = runner
        fourthArg = params
    }

    // Generic form for cases 4 and 5; state and receiver stay null until create sets receiver from
    // its value.
    constructor(
        firstValue: Any?,
        secondValue: Any?,
        thirdValue: Any?,
        fourthValue: Any?,
        completion: Continuation<Any?>?,
        caseId: Int
    ) : super(2, completion) {
        this.caseId = caseId
        firstArg = firstValue
        secondArg = secondValue
        thirdArg = thirdValue
        fourthArg = fourthValue
    }

    // Generic form that sets all six slots; cases 7 and 8 are built and copied through it.
    constructor(
        stateValue: Any?,
        firstValue: Any?,
        receiverValue: Any?,
        secondValue: Any?,
        thirdValue: Any?,
        fourthValue: Any?,
        completion: Continuation<Any?>?,
        caseId: Int
    ) : super(2, completion) {
        this.caseId = caseId
        state = stateValue
        firstArg = firstValue
        receiver = receiverValue
        secondArg = secondValue
        thirdArg = thirdValue
        fourthArg = fourthValue
    }

    // Case 6 keeps a null oldPurchaseToken for a new purchase, or the token of the purchase being
    // replaced.
    constructor(
        oldPurchaseToken: String?,
        billingManager: BillingManager,
        activity: Activity,
        productDetails: ProductDetails,
        offerToken: String?,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        caseId = 6
        firstArg = oldPurchaseToken
        receiver = billingManager
        secondArg = activity
        thirdArg = productDetails
        fourthArg = offerToken
    }

    // Makes a fresh copy bound to this continuation, with value as receiver where the case uses
    // it. It then runs the copy from label 0 with a success Unit and returns its result or
    // COROUTINE_SUSPENDED.
    override fun invoke(value: Any?, continuation: Any?): Any? {
        return (create(continuation as Continuation<Any?>, value) as BillingCoroutine).invokeSuspend(Result.success(Unit))
    }

    // Each resume passes in the outcome of the previous suspension. Every body calls
    // throwOnFailure before it reads that outcome, so a failed call rethrows inside the body at
    // the point where it resumed.
    override fun invokeSuspend(resumed: Result<Any?>): Any? {
        // Raw payload of the Result: either the success value or a failure marker that
        // throwOnFailure turns back into its exception.
        val result = resumed.value
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        when (caseId) {
            // Case 0 awaits the worker's own startWork future while a watcher job runs in the
            // scope from create. That job is cancelled before the body returns a result or throws.
            0 -> {
                val worker = secondArg as BackgroundWorker
                val stopReason: AtomicInteger
                val future: CancellableFuture
                val job: Job
                // Only label 1 is a valid resume point here; a resume reloads the counter, future
                // and job saved before the await.
                val resumed = label != 0
                if (resumed) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    job = firstArg as CoroutineJobImpl
                    future = state as CancellableFuture
                    stopReason = receiver as AtomicInteger
                } else {
                    throwOnFailure(result)
                    val scope = receiver as CoroutineScope
                    // Starts at -256 and is given to the watcher and the catch block below, so
                    // both see the same counter.
                    stopReason = AtomicInteger(-256)
                    val startedFuture = worker.startWork()
                    val watcher = WorkerTaskLambda(
                        thirdArg as WorkRunner,
                        fourthArg as WorkParams,
                        stopReason,
                        startedFuture,
                        null,
                        5
                    )
                    future = startedFuture
                    // Launched before the await so it runs while the future is pending; both exit
                    // paths below cancel it.
                    job = CoroutineBuilders.launch(scope, null, 0, watcher, 3)
                }
                val workResult = try {
                    val awaited: Any?
                    if (resumed) {
                        throwOnFailure(result)
                        awaited = result
                    } else {
                        // Saves the locals before awaiting, because a suspended await comes back
                        // only through a new invokeSuspend call with label 1.
                        receiver = stopReason
                        state = future
                        firstArg = job
                        label = 1
                        // Gives the future's value directly or the suspended marker; on resume the
                        // value arrives as result.
                        awaited = CoreUtils.await(future, this)
                        if (awaited === suspended) {
                            return suspended
                        }
                    }
                    awaited as WorkResult
                } catch (e: Throwable) {
                    // The inner try cancels the job after any throw in this block, including the
                    // WorkerStoppedException and the rethrown original.
                    try {
                        LogSettings.level
                        Logger.get()
                        worker.javaClass.toString()
                        // -256 means no stop reason was recorded.
                        if (e is CancellationException && future.isCancelled && stopReason.get() != -256) {
                            // For example, with 3 stored in the counter and a cancelled future
                            // ending in CancellationException, the caller gets
                            // WorkerStoppedException(3) instead of the plain cancellation.
                            throw WorkerStoppedException(stopReason.get())
                        }
                        throw e
                    } catch (thrown: Throwable) {
                        job.cancel(null)
                        throw thrown
                    }
                }
                job.cancel(null)
                return workResult
            }
            // Case 1 emits one list to the collector. Without contact permission that list is the
            // header plus a permission prompt; otherwise it holds the contacts for the query,
            // loaded on the IO dispatcher and turned into cached items.
            1 -> {
                val provider = thirdArg as ContactSearchProvider
                val headerItem = provider.headerItem
                val collector = receiver as FlowCollector<Any?>? ?: FlowCollector {} // cleared before the last emit: a resume after it emits nothing
                val source: ContactSearchProvider
                val items: MutableList<Any?>
                val itemsBuilder: MutableList<Any?>
                val contacts: Any?
                when (label) {
                    0 -> {
                        throwOnFailure(result)
                        // Without READ_CONTACTS the body emits header and permission items only,
                        // then ends; label 1 just returns Unit on resume.
                        if (!(provider.code as PermissionChecker).hasPermission("android.permission.READ_CONTACTS")) {
                            val missingPermissionItems = CollectionFactory.listOf(
                                (headerItem as Lazy<*>).value as ContactsHeaderItem,
                                (provider.permissionItem as Lazy<*>).value as PermissionRequestItem
                            )
                            receiver = null
                            label = 1
                            if (collector.emit(missingPermissionItems, this) === suspended) {
                                return suspended
                            }
                            return Unit
                        }
                        // The query may be null; it is passed unchanged to the repository lambda.
                        val query = fourthArg as String?
                        items = CollectionFactory.newList()
                        val repository = provider.contactsRepository
                        // Both firstArg and secondArg hold the same builder. Label 2 reloads it
                        // into items and itemsBuilder, so the loop below adds to the list that
                        // CollectionFactory.build later reads.
                        receiver = collector
                        state = provider
                        firstArg = items
                        secondArg = items
                        label = 2
                        AppDispatchers.instance
                        // Runs the repository lookup on IoScheduler.dispatcher; the value is the
                        // contact list, or the suspended marker when the switch suspends.
                        contacts = CoroutineBuilders.withContext(
                            IoScheduler.dispatcher,
                            LauncherTaskLambda2(repository, query, null, 12),
                            this
                        )
                        if (contacts === suspended) {
                            return suspended
                        }
                        source = provider
                        itemsBuilder = items
                    }
                    1 -> {
                        throwOnFailure(result)
                        return Unit
                    }
                    // Resumes after withContext with the contact list in result and the provider
                    // and list reloaded from the slots.
                    2 -> {
                        items = secondArg as MutableList<Any?>
                        itemsBuilder = firstArg as MutableList<Any?>
                        source = state as ContactSearchProvider
                        throwOnFailure(result)
                        contacts = result
                    }
                    // Labels 3 and 4 follow the final emits, so nothing is left to do.
                    3, 4 -> {
                        throwOnFailure(result)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Each contact is looked up in contactItemCache by lookupKey. A hit reuses that
                // item object; a miss builds a new item and caches it, so the next search with
                // that contact reuses it.
                for (contact in contacts as List<Contact>) {
                    val cached = source.contactItemCache.get(contact.lookupKey) as ContactItem?
                    if (cached != null) {
                        items.add(cached)
                        continue
                    }
                    val colors = source.colors
                    // The second argument is the absolute name hash modulo 5; a name hashing to 12
                    // gives 2, and the same name string always gives the same value.
                    val item = ContactItem(
                        contact,
                        Math.abs(contact.name.hashCode()) % 5,
                        colors.primary,
                        colors.secondary,
                        colors.tertiary,
                        colors.quaternary
                    )
                    source.contactItemCache.put(contact.lookupKey, item)
                    items.add(item)
                }
                // Reads the list the loop filled, because itemsBuilder and items are the same
                // object.
                val contactItems = CollectionFactory.build(itemsBuilder)
                // With no contacts the collector gets an empty list rather than a lone header.
                if (contactItems.isEmpty()) {
                    // Clears the slots before the final emit; no later label reads them.
                    receiver = null
                    state = null
                    firstArg = null
                    secondArg = null
                    label = 3
                    if (collector.emit(emptyList<Any?>(), this) !== suspended) {
                        return Unit
                    }
                } else {
                    val output = CollectionFactory.newList()
                    output.add((headerItem as Lazy<*>).value as ContactsHeaderItem)
                    // Collapsed view: with five contacts the output is the header, the first three
                    // contacts and showMoreItem; with exactly three there is no show-more item;
                    // expanded shows the header and all contacts.
                    if (provider.expanded) {
                        output.addAll(contactItems)
                    } else {
                        output.addAll(CollectionHelpers.take(3, contactItems))
                        if (contactItems.size > 3) {
                            output.add(provider.showMoreItem)
                        }
                    }
                    val shownItems = CollectionFactory.build(output)
                    receiver = null
                    state = null
                    firstArg = null
                    secondArg = null
                    label = 4
                    if (collector.emit(shownItems, this) !== suspended) {
                        return Unit
                    }
                }
                // Reached only when the final emit suspends; the resume then lands in label 3 or
                // 4.
                return suspended
            }
            // Case 2 loads an icon drawable at the pixel size from secondArg, wraps it with the
            // resources from fourthArg, and returns null when the loader gives no drawable.
            2 -> {
                val drawableResult: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    throwOnFailure(result)
                    drawableResult = result
                } else {
                    throwOnFailure(result)
                    val iconLoader = state as IconRequestLoader
                    val request = firstArg as IconRequest
                    val processor = receiver as IconProcessor
                    // The stored SizeSpec must be a PixelSizeSpec here, or this cast throws
                    // ClassCastException.
                    val size = (secondArg as PixelSizeSpec).iconSize()
                    val options = thirdArg as IconOptions
                    label = 1
                    drawableResult = iconLoader.loadIcon(request, processor, size, options, false, this)
                    if (drawableResult === suspended) {
                        return suspended
                    }
                }
                // On a resume the drawable comes from result; on a direct return it comes from
                // loadIcon.
                val drawable = drawableResult as Drawable?
                if (drawable != null) {
                    return DrawableUtils.wrapDrawable(
                        (fourthArg as ContextResourceSource).resources(),
                        drawable,
                        null,
                        false,
                        4
                    )
                }
                return null
            }
            // Case 3 only forwards: ContextTasks.run gets the stored values and this continuation,
            // and its value or the suspended marker goes straight to the caller; at label 1 the
            // delivered result is returned as it is.
            3 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    throwOnFailure(result)
                    return result
                }
                throwOnFailure(result)
                // Set before the call so a later resume is accepted as label 1.
                label = 1
                return ContextTasks.run(
                    state as Context,
                    firstArg as String?,
                    receiver as TaskOptions,
                    secondArg as String?,
                    thirdArg as String?,
                    fourthArg as SuspendFunction,
                    this
                )
            }
            // Case 4 parses the icon pack's drawable XML into IconCategory groups. When category
            // tags exist it emits one group per non-empty category, else one untitled group of all
            // items, else one untitled group built from the app filter's drawable names.
            4 -> {
                val source = secondArg as IconPackSource
                val iconPack = firstArg as IconPack
                val collector = receiver as FlowCollector<Any?>
                val parser: XmlPullParser
                var icons: ArrayList<Any?>
                var category: IconCategory?
                when (label) {
                    0 -> {
                        throwOnFailure(result)
                        icons = ArrayList()
                        // A null parser ends the flow with nothing emitted. Any other exception is
                        // reported and also ends it, but CancellationException is rethrown so
                        // cancellation still propagates.
                        parser = try {
                            IconPackParser.openXml(iconPack, "drawable") ?: return Unit
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Exception) {
                            ErrorReporter.report(e)
                            return Unit
                        }
                        category = null
                    }
                    // Resumes after a finished category was emitted. The new category for the tag
                    // the parser still sits on is built here, because the loop code after the emit
                    // does not run on this path.
                    1 -> {
                        parser = state as XmlPullParser
                        icons = ArrayList()
                        category = try {
                            throwOnFailure(result)
                            val title = parser.getAttributeValue(null, "title")
                            IconCategory(IconPackParser.categoryTitle(iconPack, title), icons)
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Exception) {
                            ErrorReporter.report(e)
                            return Unit
                        }
                    }
                    // Labels 2 to 4 follow the final emit; a failed result is reported unless it
                    // is a cancellation.
                    2, 3, 4 -> {
                        try {
                            throwOnFailure(result)
                            return Unit
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Exception) {
                            ErrorReporter.report(e)
                            return Unit
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Walks events until END_DOCUMENT and looks only at START_TAG events. A category
                // tag closes the current group, emitting it if it has icons, and opens a new one;
                // an item tag adds an icon to the open list unless its drawable attribute is
                // missing.
                try {
                    while (parser.next() != XmlPullParser.END_DOCUMENT) {
                        if (parser.eventType == XmlPullParser.START_TAG) {
                            val name = parser.name
                            if (name == "category") {
                                val current = category
                                if (current != null && !current.icons.isEmpty()) {
                                    // The parser is saved in state so label 1 can go on reading
                                    // from the same position.
                                    receiver = collector
                                    state = parser
                                    label = 1
                                    if (collector.emit(current, this) === suspended) {
                                        return suspended
                                    }
                                }
                                val title = parser.getAttributeValue(null, "title")
                                icons = ArrayList()
                                category = IconCategory(IconPackParser.categoryTitle(iconPack, title), icons)
                                continue
                            }
                            if (name == "item") {
                                val drawableName = parser.getAttributeValue(null, "drawable")
                                if (drawableName != null) {
                                    val iconLabel = IconNames.toLabel(drawableName, false)
                                    icons.add(IconPackIcon(source, drawableName, iconLabel))
                                }
                            }
                        }
                    }
                    // The open category is emitted only if it has icons. For example, categories A
                    // with two items and B with none emit A inside the loop and nothing here.
                    val lastCategory = category
                    if (lastCategory != null) {
                        if (lastCategory.icons.isEmpty()) {
                            return Unit
                        }
                        receiver = null
                        state = null
                        label = 2
                        if (collector.emit(lastCategory, this) !== suspended) {
                            return Unit
                        }
                    } else if (!icons.isEmpty()) {
                        // No category tag was seen, so every item goes into one group with a null
                        // title.
                        val uncategorized = IconCategory(null, icons)
                        receiver = null
                        state = null
                        label = 3
                        if (collector.emit(uncategorized, this) !== suspended) {
                            return Unit
                        }
                    } else {
                        // Without categories or items, fall back to the icon pack's app filter.
                        val drawableNames = IconPackParser.loadAppFilter(
                            thirdArg as Context,
                            iconPack,
                            fourthArg as AppFilterOptions
                        ).drawableNames.values
                        // Presizes to the number of drawable names; 10 is used only when the size
                        // is unknown.
                        val appFilterIcons = ArrayList<Any?>(CollectionUtils.collectionSizeOrDefault(drawableNames, 10))
                        for (drawableName in drawableNames as Iterable<String>) {
                            val iconLabel = IconNames.toLabel(drawableName, false)
                            appFilterIcons.add(IconPackIcon(source, drawableName, iconLabel))
                        }
                        val allIcons = IconCategory(null, appFilterIcons)
                        receiver = null
                        state = null
                        label = 4
                        if (collector.emit(allIcons, this) !== suspended) {
                            return Unit
                        }
                    }
                    // Reached only when the final emit suspends.
                    return suspended
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    ErrorReporter.report(e)
                    return Unit
                }
            }
            // Case 5 finishes an HTTP image fetch. It calls writeToDiskCache with the current
            // snapshot, response, request and network response, serves the result from a returned
            // snapshot if there is one, and otherwise reads the body into a buffer.
            5 -> {
                // Kotlin Ref boxes; setting element replaces the value for every holder of the
                // same box.
                val responseRef = thirdArg as ObjectRef<Any?>
                val snapshotRef = firstArg as ObjectRef<Any?>
                val fetcher = secondArg as HttpFetcher
                val url = fetcher.url
                val response = receiver as HttpResponse
                val bufferResult: Any?
                if (label == 2) {
                    throwOnFailure(result)
                    bufferResult = result
                } else {
                    val snapshotTarget: ObjectRef<Any?>
                    val written: Any?
                    if (label != 0) {
                        if (label != 1) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        snapshotTarget = state as ObjectRef<Any?>
                        throwOnFailure(result)
                        written = result
                    } else {
                        throwOnFailure(result)
                        // Saves the response and the snapshot box before the call, so label 1 can
                        // reload them.
                        receiver = response
                        state = snapshotRef
                        label = 1
                        written = HttpFetcher.writeToDiskCache(
                            fetcher,
                            snapshotRef.element as CacheSnapshot?,
                            responseRef.element as HttpResponse?,
                            fourthArg as HttpRequest,
                            response,
                            this
                        )
                        if (written === suspended) {
                            return suspended
                        }
                        snapshotTarget = snapshotRef
                    }
                    // snapshotTarget and snapshotRef are the same box on both paths, so the
                    // written value becomes the current snapshot.
                    snapshotTarget.element = written
                    val snapshot = snapshotRef.element
                    // With a snapshot, the response box gets the snapshot's network response, and
                    // the content type comes from that response's headers when they exist.
                    if (snapshot != null) {
                        responseRef.element = fetcher.toNetworkResponse(snapshot as CacheSnapshot)
                        val imageSource = fetcher.toImageSource(snapshotRef.element as CacheSnapshot)
                        var contentType: String? = null
                        val cachedResponse = responseRef.element as HttpResponse?
                        if (cachedResponse != null) {
                            val headers = cachedResponse.headers
                            if (headers != null) {
                                contentType = headers.get("Content-Type")
                            }
                        }
                        return SourceFetchResult(imageSource, HttpFetcher.mimeTypeOf(url, contentType), 4)
                    }
                    // Without a snapshot the live body is required; a null body throws
                    // IllegalStateException.
                    val body = response.body ?: throw IllegalStateException("body == null")
                    receiver = response
                    state = null
                    label = 2
                    bufferResult = ResponseBodies.readBuffer(body, this)
                    if (bufferResult === suspended) {
                        return suspended
                    }
                }
                val buffer = bufferResult as ResponseBuffer
                // A zero-byte buffer yields null; any positive size gives a buffered source typed
                // from the URL and the response's Content-Type.
                if (buffer.size > 0L) {
                    return SourceFetchResult(
                        BufferedImageSource(buffer, fetcher.fileSystem(), null),
                        HttpFetcher.mimeTypeOf(url, response.headers.get("Content-Type")),
                        4
                    )
                }
                return null
            }
            // Case 6 launches the billing flow for one product, optionally replacing an existing
            // subscription. It then waits for the next BillingResult from purchaseResults and acts
            // on the response code.
            6 -> {
                val oldPurchaseToken = firstArg as String?
                val billingManager = receiver as BillingManager
                val billingResult: BillingResult
                when (label) {
                    0, 1 -> {
                        val received: Any?
                        if (label == 0) {
                            throwOnFailure(result)
                            // The analytics event is logged only for a new purchase, not for a
                            // replacement.
                            if (oldPurchaseToken == null) {
                                AnalyticsLogger.logEvent(AnalyticsEvent.Companion, "pro_purchase_flow_open")
                            }
                            // offerToken is optional; without it the product details go in with no
                            // offer.
                            val paramsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(thirdArg as ProductDetails)
                            val offerToken = fourthArg as String?
                            if (offerToken != null) {
                                paramsBuilder.setOfferToken(offerToken)
                            }
                            val flowParamsBuilder = BillingFlowParams.newBuilder()
                                .setProductDetailsParamsList(Collections.singletonList(paramsBuilder.build()))
                            // A replaced purchase is named by its token, with replacement mode 3.
                            if (oldPurchaseToken != null) {
                                flowParamsBuilder.setSubscriptionUpdateParams(
                                    BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                                        .setOldPurchaseToken(oldPurchaseToken)
                                        .setSubscriptionReplacementMode(3)
                                        .build()
                                )
                            }
                            val flowParams = flowParamsBuilder.build()
                            // The flow is launched first; the body then suspends in receive until
                            // a result arrives.
                            billingManager.billingClient.launchBillingFlow(secondArg as Activity, flowParams)
                            val purchaseResults = billingManager.purchaseResults.value
                            label = 1
                            received = purchaseResults.receive(this)
                            if (received === suspended) {
                                return suspended
                            }
                        } else {
                            throwOnFailure(result)
                            received = result
                        }
                        billingResult = received as BillingResult
                        val responseCode = billingResult.responseCode
                        Log2.logger.logDebug(StringConcat.concat("onPurchasesUpdated; response code: ", responseCode))
                        // Code -1 is reported and triggers a reconnect, then falls through to the
                        // final throw.
                        if (responseCode == -1) {
                            ErrorReporter.report(BrException(billingResult))
                            billingManager.reconnect()
                        } else {
                            // Code 0 refreshes purchases and is the only code that ends in Unit.
                            if (responseCode == 0) {
                                state = null
                                label = 2
                                if (billingManager.refreshPurchases(this) !== suspended) {
                                    return Unit
                                }
                                return suspended
                            }
                            // Codes 1, 2, 6 and 12 reach the final throw without a report, code 7
                            // refreshes purchases first, and any other code is reported before the
                            // throw.
                            if (responseCode != 1 && responseCode != 2 && responseCode != 6) {
                                if (responseCode != 7) {
                                    if (responseCode != 12) {
                                        ErrorReporter.report(BrException(billingResult))
                                    }
                                } else {
                                    // The result is kept in state so label 3 can throw it after
                                    // the refresh resumes.
                                    state = billingResult
                                    label = 3
                                    if (billingManager.refreshPurchases(this) === suspended) {
                                        return suspended
                                    }
                                }
                            }
                        }
                    }
                    2 -> {
                        throwOnFailure(result)
                        return Unit
                    }
                    3 -> {
                        billingResult = state as BillingResult
                        throwOnFailure(result)
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Every path that reaches here, all codes other than 0, ends with this exception.
                throw BrException(billingResult)
            }
            // Case 7 forwards its six slots to SpecTaskRunner.runTask and gives Unit once it
            // completes, at once or after resuming at label 1.
            7 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    throwOnFailure(result)
                } else {
                    throwOnFailure(result)
                    label = 1
                    if (SpecTaskRunner.runTask(
                            state as SpecTaskRunner,
                            firstArg as TaskSpec,
                            receiver as TaskEnvironment,
                            secondArg as String?,
                            thirdArg as String?,
                            fourthArg as TaskCallback,
                            this
                        ) === suspended
                    ) {
                        return suspended
                    }
                }
                return Unit
            }
            // Case 8 shows a sign-in error through the stored handler, with the flow's host,
            // anchor, style, action and callback, and gives Unit when that finishes.
            8 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    throwOnFailure(result)
                } else {
                    throwOnFailure(result)
                    val errorHandler = state as SignInErrorHandler
                    val host = (firstArg as SignInFlow).host
                    val anchor = receiver as View
                    val style = secondArg as ErrorStyle
                    // A new exception for each run; it is passed as the error to show and is not
                    // thrown.
                    val error = IllegalStateException("Sign-in not possible")
                    val action = thirdArg as ErrorAction
                    val callback = fourthArg as ErrorCallback
                    label = 1
                    if (errorHandler.showError(host, anchor, style, error, null, null, action, callback, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Case 9 hides the overlay, waits 600 ms, loads the icon with the anchor's context,
            // sets the icon and title, then reveals the overlay from the icon's centre.
            9 -> {
                val iconView = secondArg as AppCompatImageView
                val overlay = state as View
                val drawableResult: Any?
                if (label == 2) {
                    throwOnFailure(result)
                    drawableResult = result
                } else {
                    if (label == 0) {
                        throwOnFailure(result)
                        // INVISIBLE still keeps the overlay in the layout while the icon loads.
                        overlay.visibility = View.INVISIBLE
                        label = 1
                        if (Delays.delay(600L, this) === suspended) {
                            return suspended
                        }
                    } else if (label == 1) {
                        throwOnFailure(result)
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    val context = (receiver as View).context
                    label = 2
                    drawableResult = (firstArg as SuspendFunction).invoke(context, this)
                    if (drawableResult === suspended) {
                        return suspended
                    }
                }
                iconView.setImageDrawable(drawableResult as Drawable?)
                (thirdArg as TextView).text = fourthArg as CharSequence?
                val x = iconView.x
                // Centre example: an icon at x 100 with width 48 gives 100 + 24 = 124; y is worked
                // out the same way from the height.
                val centerX = (iconView.width / 2.0f + x).toInt()
                val y = iconView.y
                val animator = RevealAnimators.circularReveal(overlay, centerX, (iconView.height / 2.0f + y).toInt())
                animator.addListener(ViewVisibilityListener(overlay, 1))
                // The reveal runs for 800 ms after the 600 ms wait above.
                animator.duration = 800L
                animator.start()
                return Unit
            }
            else -> {
                // Any other caseId, 10 from its constructor, loads the preview file into the
                // stored Target with the colour drawable as placeholder.
                val file = secondArg as File
                val controller = firstArg as PreviewController
                val context = controller.context
                val scope = receiver as CoroutineScope
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    throwOnFailure(result)
                    return result
                }
                throwOnFailure(result)
                // In edit mode a FileTaskLambda is launched in the scope from create; the body
                // does not wait for it.
                if ((state as PreviewScreen).mode is EditMode) {
                    CoroutineBuilders.launch(scope, null, 0, FileTaskLambda(controller, file, null, 23), 3)
                }
                val request = ImageRequest.Builder(context)
                    .data(file)
                    .placeholder((thirdArg as ColorDrawable).asImage())
                    .target(fourthArg as Target)
                    .build()
                val imageLoader = ImageLoaders.get(context)
                // Clears the scope slot before executing; the loader's result or the suspended
                // marker goes straight out, and label 1 returns the delivered result.
                receiver = null
                label = 1
                return imageLoader.execute(request, this)
            }
        }
    }

    // Entry point used by the coroutine machinery; it casts and forwards to the two-argument
    // create.
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        create(completion as Continuation<Any?>, value) as Continuation<Unit>

    // Copies the slots into a fresh instance bound to completion with the same caseId and label 0.
    // Cases 0, 1, 4, 5 and the preview case store value as receiver; the other cases keep their
    // captured receiver and ignore value.
    fun create(completion: Continuation<Any?>, value: Any?): Continuation<Any?> {
        when (caseId) {
            0 -> {
                val lambda = BillingCoroutine(
                    secondArg as BackgroundWorker,
                    thirdArg as WorkRunner,
                    fourthArg as WorkParams,
                    completion
                )
                lambda.receiver = value
                return lambda
            }
            1 -> {
                val lambda = BillingCoroutine(thirdArg as ContactSearchProvider, fourthArg as String?, completion)
                lambda.receiver = value
                return lambda
            }
            2 -> return BillingCoroutine(
                state as IconRequestLoader,
                firstArg as IconRequest,
                receiver as IconProcessor,
                secondArg as SizeSpec,
                thirdArg as IconOptions,
                fourthArg as ResourceSource,
                completion
            )
            3 -> return BillingCoroutine(
                state as Context,
                firstArg as String?,
                receiver as TaskOptions,
                secondArg as String?,
                thirdArg as String?,
                fourthArg as SuspendFunction,
                completion
            )
            4 -> {
                // Case 4 gets its FlowCollector and case 5 its HttpResponse from value, since the
                // generic constructor leaves receiver null.
                val lambda = BillingCoroutine(firstArg, secondArg, thirdArg, fourthArg, completion, 4)
                lambda.receiver = value
                return lambda
            }
            5 -> {
                val lambda = BillingCoroutine(firstArg, secondArg, thirdArg, fourthArg, completion, 5)
                lambda.receiver = value
                return lambda
            }
            6 -> return BillingCoroutine(
                firstArg as String?,
                receiver as BillingManager,
                secondArg as Activity,
                thirdArg as ProductDetails,
                fourthArg as String?,
                completion
            )
            // Cases 7 and 8 copy all six slots as they are.
            7 -> return BillingCoroutine(state, firstArg, receiver, secondArg, thirdArg, fourthArg, completion, 7)
            8 -> return BillingCoroutine(state, firstArg, receiver, secondArg, thirdArg, fourthArg, completion, 8)
            9 -> return BillingCoroutine(
                state as View,
                firstArg as SuspendFunction,
                receiver as View,
                secondArg as AppCompatImageView,
                thirdArg as TextView,
                fourthArg as CharSequence?,
                completion
            )
            else -> {
                // Reached for every caseId not listed above; the copy comes from the constructor
                // that sets caseId 10.
                val lambda = BillingCoroutine(
                    state as PreviewScreen,
                    firstArg as PreviewController,
                    secondArg as File,
                    thirdArg as ColorDrawable,
                    fourthArg as Target,
                    completion
                )
                lambda.receiver = value
                return lambda
            }
        }
    }
}
