package app.launcher

/** Where the anycon catalog comes from; [catalog] holds the apps it lists now. */
class IconCatalogSource {
    /** The catalog's apps, replaced as a whole when a new catalog arrives. */
    class Catalog(@JvmField val entries: List<CatalogEntry>)

    @JvmField var catalog = Catalog(emptyList())
}
