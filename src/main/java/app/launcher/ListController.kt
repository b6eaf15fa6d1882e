package app.launcher

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.MutableSharedFlow

/** A page's list: [scrollCommands] asks it to scroll, [scrollReset] brings it back to its start. */
class ListController {
    /** The scroll commands the list collects; a command sent while one waits replaces nothing and is dropped. */
    class ScrollCommands {
        val flow = MutableSharedFlow<ScrollCommand>(extraBufferCapacity = 1)

        fun emit(command: ScrollCommand, completion: Continuation<*>): Any? {
            flow.tryEmit(command)
            return Unit
        }

        fun tryEmit(command: ScrollCommand): Boolean = flow.tryEmit(command)
    }

    /** Scrolls the list back to its start without animation. */
    inner class ScrollReset {
        fun reset(completion: Continuation<*>): Any? {
            scrollCommands.tryEmit(ScrollCommand.SCROLL_TO_TOP)
            return Unit
        }
    }

    val scrollCommands = ScrollCommands()
    val scrollReset = ScrollReset()
}
