package app.launcher

/** A report to send, and where it goes. */
class ReportJob(@JvmField val event: ReportEvent, @JvmField val sink: PerformanceSinkRegistry.Sink)
