package app.launcher

/** A card that shows one app's use over the year. */
class UsageEntryCard(val entry: UsageEntry)
