/*
 * Body of a three-argument suspend lambda that takes a host and a view and forwards to one of two
 * delegates, chosen by enabled and caseIndex. invoke builds a fresh instance for caseIndex 0, 1 or
 * anything else (as 2), stores the host in scope and runs invokeSuspend at once. Case 0 calls
 * useContext with true when enabled is false, and cases 1 and 2 call it with false when enabled is
 * true. Otherwise defaultContext runs if present, or else the body returns Unit. Whichever
 * delegate runs receives this instance as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.launcher

import android.view.View
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * View callback body: depending on [enabled] and the case, passes a fixed flag
 * to [useContext] or, when present, runs [defaultContext] instead.
 */
class FlagToggleSuspension(
    private val enabled: Boolean,
    private val useContext: Function3<ArtistHost?, Boolean, Continuation<Unit>, Any?>,
    private val defaultContext: Function2<ArtistHost?, Continuation<Unit>, Any?>?,
    continuation: Continuation<Any?>,
    private val caseIndex: Int,
) : SuspendLambda(3, continuation), Function3<ArtistHost?, View?, Continuation<Any?>, Any?> {

    /**
     * Host handed in by invoke; cleared just before a delegate is called.
     */
    private var scope: ArtistHost? = null
    /**
     * 1 after starting useContext, 2 after starting defaultContext.
     */
    private var label: Int = 0

    override fun invoke(
        p1: ArtistHost?,
        p2: View?,
        p3: Continuation<Any?>,
    ): Any? = when (caseIndex) {
        0 -> {
            val x = FlagToggleSuspension(
                enabled = enabled,
                useContext = useContext,
                defaultContext = defaultContext,
                continuation = p3,
                caseIndex = 0
            )
            x.scope = p1
            x.invokeSuspend(Result.success(Unit))
        }
        1 -> {
            val x = FlagToggleSuspension(
                enabled = enabled,
                useContext = useContext,
                defaultContext = defaultContext,
                continuation = p3,
                caseIndex = 1
            )
            x.scope = p1
            x.invokeSuspend(Result.success(Unit))
        }
        else -> {
            val x = FlagToggleSuspension(
                enabled = enabled,
                useContext = useContext,
                defaultContext = defaultContext,
                continuation = p3,
                caseIndex = 2
            )
            x.scope = p1
            x.invokeSuspend(Result.success(Unit))
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Local copy taken first, so the delegate still receives the host after the field is
        // cleared below.
        val scope = scope
        return when(caseIndex) {
            0 -> {
                if (!enabled) {
                    this.scope = null
                    label = 1
                    // When a delegate finishes without suspending, its returned value is dropped
                    // and the body reports Unit.
                    if (useContext.invoke(
                            scope,
                            true,
                            this
                        ) == COROUTINE_SUSPENDED
                    ) COROUTINE_SUSPENDED else Unit
                } else if (defaultContext != null) {
                    this.scope = null
                    label = 2
                    if (defaultContext.invoke(scope, this) == COROUTINE_SUSPENDED)
                        COROUTINE_SUSPENDED
                    else Unit
                } else {
                    // Enabled with no defaultContext: nothing is called and Unit is returned.
                    Unit
                }
            }
            else -> {
                if (enabled) {
                    this.scope = null
                    label = 1
                    // In this branch caseIndex is 1 or 2, so caseIndex == 0 is false. For
                    // caseIndex 1 with enabled true, useContext gets (host, false, this).
                    if (useContext.invoke(
                            scope,
                            caseIndex == 0,
                            this
                        ) == COROUTINE_SUSPENDED
                    ) COROUTINE_SUSPENDED else Unit
                } else if (defaultContext != null) {
                    this.scope = null
                    label = 2
                    if (defaultContext.invoke(scope, this) == COROUTINE_SUSPENDED)
                        COROUTINE_SUSPENDED
                    else Unit
                } else {
                    // Disabled with no defaultContext: no delegate runs and Unit is returned at
                    // once.
                    Unit
                }
            }
        }
    }
}
