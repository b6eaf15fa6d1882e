/*
 * Builds a theme state for a key as a suspendable step. It loads data on a background dispatcher,
 * hands the loaded result to the receiver, then assembles a ThemeStateInstance from the key, this
 * collector, the handler, the scope and four dependencies taken from source. createState keeps its
 * progress in a CreateStateContinuation frame so that, after the load suspends, the same call
 * resumes with the saved key.
 */
package app.launcher

import kotlin.coroutines.Continuation

class ThemeStateCollector(
    val receiver: ThemeReceiver,
    @JvmField val source: ThemeDependencies,
    val scope: CollectorScope,
    @JvmField val collector: CollectorTarget,
    val handler: ThemeHandler
) : StateFactory() {
    @JvmField var isReady: Boolean = false
    val owner: StateOwner?

    init {
        // owner is copied from the scope once at construction and stays null when the scope has
        // none.
        val scopeOwner = this.scope.owner
        owner = if (scopeOwner == null) null else scopeOwner
    }

    override fun createState(params: StateKey?, completion: Continuation<Any?>?): Any? {
        var stateKey = params
        var frame: CreateStateContinuation? = null
        // Reuse the caller's frame when this call is a resumption
        if (completion is CreateStateContinuation) {
            val frameLabel = completion.label
            // A set sign bit marks a frame being resumed by this method; clearing it reuses that
            // frame, otherwise a new frame wraps the caller's completion.
            if ((frameLabel and Int.MIN_VALUE) != 0) {
                completion.label = frameLabel - Int.MIN_VALUE
                frame = completion
            }
        }
        if (frame == null) {
            frame = CreateStateContinuation(this, completion as Continuation<Any?>?)
        }
        var outcome = frame.result
        val frameLabel = frame.label
        if (frameLabel != 0) {
            if (frameLabel != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            stateKey = frame.savedKey
            ResultChecks.throwOnFailure(outcome)
        } else {
            ResultChecks.throwOnFailure(outcome)
            val background = kotlinx.coroutines.Dispatchers.Default
            val job = LoaderLambda(this, null, 15)
            // The key is saved in the frame before loading because locals don't survive a
            // suspension; label 1 makes the resume path restore it.
            frame.savedKey = stateKey
            frame.label = 1
            outcome = CoroutineBuilders.withContext(background, job, frame)
            val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
            if (outcome === suspended) {
                return suspended
            }
        }
        // The load must produce a LoadResult; it is delivered to the receiver before the state is
        // built.
        val loaded = outcome as LoadResult
        this.receiver.deliver(loaded)
        val dependencies = this.source
        val wallpaperStorage = dependencies.wallpaperStorage
        val wallpaperUtils = dependencies.wallpaperUtils
        val styledContexts = dependencies.styledContexts
        val themeZygoteProvider = dependencies.themeZygoteProvider
        val handler = this.handler
        val scope = this.scope
        return ThemeStateInstance(
            stateKey,
            this,
            handler,
            scope,
            wallpaperStorage,
            wallpaperUtils,
            styledContexts,
            themeZygoteProvider
        )
    }
}
