package app.launcher

/** The history screen's view model; task 4 clears its history. */
class HistoryViewModel(@JvmField val history: DefaultHistoryStore)
