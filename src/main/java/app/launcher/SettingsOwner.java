package app.launcher;

import android.content.ContentResolver;
import android.os.Handler;
import android.provider.Settings;

/** Follows one secure system setting and hears each new value. */
public abstract class SettingsOwner {
    public final ContentResolver resolver;
    public final String key;
    public final Object defaultValue;

    public SettingsOwner(ContentResolver resolver, String key, Object defaultValue) {
        this.resolver = resolver;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public abstract void onSettingChanged(Object value);

    /** Starts observing the setting and reports its current value. */
    public SettingsObserver2 observe(Handler handler) {
        SettingsObserver2 observer = new SettingsObserver2(this, handler, resolver, Settings.Secure.getUriFor(key));
        resolver.registerContentObserver(observer.uri, false, observer);
        onSettingChanged(SettingsReader.read(resolver, key, defaultValue));
        return observer;
    }
}
