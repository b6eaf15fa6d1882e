package app.launcher;

/**
 * Immutable holder that passes six launcher dependencies together as one value; it has no logic of
 * its own.
 */
public final class ComponentBundle {
   public final NodeConfig nodeConfig;
   public final ResourceProvider resourceProvider;
   public final ConfigSource configSource;
   public final LauncherDefaults launcherDefaults;
   public final ProfileSource profileSource;
   public final WidgetSettings widgetSettings;

   public ComponentBundle(NodeConfig nodeConfig, ResourceProvider resourceProvider, ConfigSource configSource, LauncherDefaults launcherDefaults, ProfileSource profileSource, WidgetSettings widgetSettings) {
      this.nodeConfig = nodeConfig;
      this.resourceProvider = resourceProvider;
      this.configSource = configSource;
      this.launcherDefaults = launcherDefaults;
      this.profileSource = profileSource;
      this.widgetSettings = widgetSettings;
   }
}
