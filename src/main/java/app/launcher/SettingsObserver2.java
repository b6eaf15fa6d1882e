/*
 * Content observer that, on each change notification, rereads the owner's setting through
 * SettingsReader with the owner's resolver, key and default value, and hands the result to
 * onSettingChanged.
 */
package app.launcher;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

public final class SettingsObserver2 extends ContentObserver {
    public final SettingsOwner owner;
    public final ContentResolver resolver;
    public final Uri uri;

    public SettingsObserver2(SettingsOwner settingsOwner, Handler handler, ContentResolver contentResolver, Uri uri) {
        super(handler);
        this.owner = settingsOwner;
        this.resolver = contentResolver;
        this.uri = uri;
    }

    @Override
    public final void onChange(boolean selfChange) {
        // selfChange is ignored, so every notification leads to a fresh read.
        SettingsOwner settingsOwner = this.owner;
        settingsOwner.onSettingChanged(SettingsReader.read(settingsOwner.resolver, settingsOwner.key, settingsOwner.defaultValue));
    }
}
