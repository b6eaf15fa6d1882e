package app.launcher

import android.content.Context
import kotlin.coroutines.Continuation

/** The export run on the IO dispatcher: answers the exporter's ExportResult for the activity. */
class ExportIconsTask(
    private val exporter: IconExporter,
    private val activity: Any,
    private val completion: Continuation<Any?>?,
) : Function2<Any?, Continuation<Any?>, Any?> {
    override fun invoke(scope: Any?, continuation: Continuation<Any?>): Any? = exporter.export(activity as Context)
}
