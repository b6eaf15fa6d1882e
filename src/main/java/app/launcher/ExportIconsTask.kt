package app.launcher

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** The export run on the IO dispatcher: answers the exporter's ExportResult (it writes for the activity it was made with). */
class ExportIconsTask(
    private val exporter: AppIconExporter,
    private val activity: Any,
    private val completion: Continuation<Any?>?,
) : Function2<Any?, Continuation<Any?>, Any?> {
    override fun invoke(scope: Any?, continuation: Continuation<Any?>): Any? = suspend { exporter() }.startCoroutineUninterceptedOrReturn(continuation)
}
