/*
 * One shared instance holding a single ServiceStore built with a fresh StoreConfig.
 */
package app.launcher;

public final class ServiceContainer {
   public static final ServiceContainer instance = new ServiceContainer();
   public final ServiceStore store = new ServiceStore(new StoreConfig());
}
