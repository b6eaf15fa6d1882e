package app.launcher;

/** The weather's location lookups (geocoding a place name, a fix or coordinates) run on its loader. */
public final class LocationHost {
    public final ModelLoader loader;

    public LocationHost(ModelLoader loader) {
        this.loader = loader;
    }
}
