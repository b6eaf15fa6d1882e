/*
 * Interface extending LifecycleHost that also exposes a BackDispatcher.
 */
package app.launcher;

public interface PreferenceProvider extends LifecycleHost {

    BackDispatcher getProvider();
}
