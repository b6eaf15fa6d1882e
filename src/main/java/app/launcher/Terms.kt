package app.launcher

/** The terms of service as last fetched: the user's country (null when unknown) and when they were fetched. */
class Terms(@JvmField val countryCode: String?, @JvmField val fetchedAt: Long)
