package app.launcher;

/**
 * Turns the usage records of apps (by activity and user) into the usage statistics' items; the apps
 * are looked up in the stored apps (appRepository).
 */
public final class UsageStatsMapper {
    public final AppContextImpl appRepository;

    public UsageStatsMapper(AppContextImpl appRepository) {
        this.appRepository = appRepository;
    }
}
