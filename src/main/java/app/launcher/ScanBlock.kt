package app.launcher

import kotlin.coroutines.Continuation

/** Runs a scanner's scan; task 25 runs it on the IO dispatcher. */
class ScanBlock(private val scanner: AppScanner, private val completion: Continuation<Any?>?) : (Any?, Continuation<Any?>) -> Any? {
    override fun invoke(scope: Any?, continuation: Continuation<Any?>): Any? = scanner.scan()
}
