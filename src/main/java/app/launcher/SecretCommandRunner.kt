package app.launcher

import android.app.Activity
import android.content.ContextWrapper
import android.view.View
import dralalio.launcher.secretcmd.`SecretCommandHelper$runCommandInternal$DebugUsageData` as DebugUsageData

/**
 * The host of the debug usage commands (DebugUsageReporter): it collects the items' usage data,
 * shows sheets through its screen's view model, and holds the store of that data (reset by the
 * second command).
 */
interface SecretCommandRunner {
    /** The usage data of the items, as the debug usage command shows it (run off the main thread). */
    fun collectDebugUsage(): DebugUsageData

    /** The view model whose sheets show over the host's screen. */
    fun uiActions(): ReportSink

    /** The store of the collected usage data, fetched on first use. */
    val dataStoreLazy: Lazy<Updatable>
}

/** The debug usage sheet. */
object SsmSupport {
    /**
     * Fills sheet (a DialogScope) with the usage data as JSON text, and a button that mails it to
     * support (the mail composer's address).
     */
    @JvmStatic
    fun showDebugUsageDialog(sheet: Any?, usage: String, mailComposer: SupportMailComposer) {
        val scope = sheet as DialogScope
        scope.setTitle("Debug usage data")
        scope.setMessage(usage, 4)
        scope.addButton("Send by email", { _: Any?, _: Any? ->
            var context = scope.context as android.content.Context
            while (context !is Activity && context is ContextWrapper) context = context.baseContext
            val anchor = (context as? Activity)?.findViewById<View>(android.R.id.content)
            if (anchor != null) mailComposer.sendEmail(scope.context, "Debug usage data", usage, anchor)
            Unit
        }, 0)
    }
}
