package dralalio.launcher.usage.survey;

import android.content.SharedPreferences;

import app.launcher.PackageUser;
import app.launcher.UnitValue;

import java.util.HashSet;
import java.util.Set;

/**
 * Which apps the user has already been surveyed about, kept in the preferences as a set of
 * "package/user" entries, so an app is not asked about again.
 */
public final class SurveyStore {
    public static final String KEY_SURVEYED_APPS = "surveyed_apps";
    public final SharedPreferences preferences;

    public SurveyStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /** Records that the user was surveyed about the app. */
    public Object markSurveyed(PackageUser app) {
        Set<String> surveyed = new HashSet<>(preferences.getStringSet(KEY_SURVEYED_APPS, new HashSet<>()));
        surveyed.add(app.packageName + "/" + app.user);
        preferences.edit().putStringSet(KEY_SURVEYED_APPS, surveyed).apply();
        return UnitValue.INSTANCE;
    }
}
