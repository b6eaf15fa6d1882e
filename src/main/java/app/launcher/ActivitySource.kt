package app.launcher

/** An app item that has an Anycons icon; an id of zero means none. */
interface ActivitySource : AppItemInfo {
    val anyconsIconId: Int
}
