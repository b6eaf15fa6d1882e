package app.launcher;

/**
 * Holds three components, or six launcher dependencies, together; the constructors do not check
 * them for null.
 */
public final class ComponentBundle {
    public final FirstComponent first;
    public final SecondComponent second;
    public final ThirdComponent third;
    public NodeConfig nodeConfig;
    public ResourceProvider resourceProvider;
    public ConfigSource configSource;
    public LauncherDefaults launcherDefaults;
    public ProfileSource profileSource;
    public WidgetSettings widgetSettings;

    public ComponentBundle(FirstComponent firstComponent, SecondComponent secondComponent, ThirdComponent thirdComponent) {
        this.first = firstComponent;
        this.second = secondComponent;
        this.third = thirdComponent;
    }

    /**
     * Passes six launcher dependencies together as one value; the three components stay null.
     */
    public ComponentBundle(NodeConfig nodeConfig, ResourceProvider resourceProvider, ConfigSource configSource, LauncherDefaults launcherDefaults, ProfileSource profileSource, WidgetSettings widgetSettings) {
        this(null, null, null);
        this.nodeConfig = nodeConfig;
        this.resourceProvider = resourceProvider;
        this.configSource = configSource;
        this.launcherDefaults = launcherDefaults;
        this.profileSource = profileSource;
        this.widgetSettings = widgetSettings;
    }
}
