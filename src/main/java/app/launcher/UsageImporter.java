package app.launcher;

/**
 * Rebuilds the App table from the apps of every profile: the rows before are reported removed and
 * the mapped apps written in their place.
 */
public class UsageImporter {
    public final Object mapperProvider;
    public final Object database;
    public final Object profileManager;
    public final Object appSource;

    public UsageImporter(MapperProvider mapperProvider, dralalio.launcher.savesystem.Database database, ProfileManager profileManager, AppSource appSource) {
        this.mapperProvider = mapperProvider;
        this.database = database;
        this.profileManager = profileManager;
        this.appSource = appSource;
    }
}
