/*
 * Bundles three suspending behaviours in one invokable object. Each secondary constructor fixes
 * the private kind tag and fills only the fields its branch reads. invoke switches on kind and
 * casts its two untyped arguments to the types that branch expects.
 */
package app.launcher

import android.content.Context
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand

// One of three suspending blocks, chosen by the constructor used.
class LauncherIconLambda private constructor(private val kind: Int) {
    private var label: Int = 0
    private var count: Int = 0
    private var receiver: Any? = null

    constructor(receiver: IconSource, count: Int) : this(0) {
        this.receiver = receiver
        this.count = count
    }

    constructor(label: Int, count: Int) : this(1) {
        this.label = label
        this.count = count
    }

    constructor(receiver: IconFlow) : this(2) {
        this.receiver = receiver
    }

    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(first: Any?, second: Any?): Any? = when (kind) {
        // The IconSource receiver loads the icon from the Context in the second argument and
        // count; the first argument is not read.
        0 -> {
            (receiver as IconSource).loadIcon(
                second as Context,
                count
            )
        }

        1 -> {
            val context = second as Context
            val base = context.getDrawable(label)
            val host = first as IconHost
            // The drawable resource named by label is the base layer, with an overlay from the
            // host's icon factory using count as foreground colour.
            LayeredDrawable(
                base = base,
                overlay = host.iconFactory.value.createOverlay(
                    context = context,
                    foregroundColor = count
                )
            )
        }

        else -> {
            // Start while there are subscribers; otherwise stop at once and never reset the replay cache in practice.
            val collector = first as FlowCollector<SharingCommand>
            // The subscriber count may arrive as any Number and is narrowed to Int.
            val subscribers = (second as Number).toInt()
            if (subscribers > 0) {
                collector.emit(SharingCommand.START)
            } else {
                // delay with zero returns immediately without suspending, so STOP follows at once.
                delay(0)
                collector.emit(SharingCommand.STOP)
                delay(9223372036854775807L)
                collector.emit(SharingCommand.STOP_AND_RESET_REPLAY_CACHE)
            }
            Unit
        }
    }
}
