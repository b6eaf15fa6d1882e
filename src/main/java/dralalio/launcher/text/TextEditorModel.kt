package dralalio.launcher.text

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

/** The model of a text editor: the text it sends to its views. */
class TextEditorModel {
    class Stream {
        private val shared = MutableSharedFlow<Any?>(extraBufferCapacity = 16)

        fun send(text: CharSequence) = shared.tryEmit(text)

        /** Collects the stream into collector until cancelled; a suspending call. */
        fun collectInto(collector: FlowCollector<Any?>, continuation: Continuation<Any?>): Any? {
            val block: suspend () -> Any? = { shared.collect(collector) }
            return block.startCoroutineUninterceptedOrReturn(continuation)
        }
    }

    class Events {
        @JvmField
        val flow = Stream()
    }

    @JvmField
    val events = Events()
}
