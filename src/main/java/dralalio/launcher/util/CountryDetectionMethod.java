package dralalio.launcher.util;

import app.launcher.SerializedEnum;

/**
 * How the user's country was found; stored as the middle part of the USER_COUNTRY preference
 * (code|method|millis). PreferenceMigration names GOOGLE_PLAY_SERVICES for the country that the old
 * GOOGLE_PLAY_COUNTRY key held.
 */
public enum CountryDetectionMethod implements SerializedEnum {
    GOOGLE_PLAY_SERVICES("google_play_services");

    private final String serialized;

    private CountryDetectionMethod(String serialized) {
        this.serialized = serialized;
    }

    @Override
    public String getSerialized() {
        return this.serialized;
    }
}
