package app.launcher

/** The installed icon packs that a scan found, in the order found. */
class ResultCollection : ArrayList<IconPackInfo>()
