package common;

import androidx.work.Data;

/** Reads a ConsentPayload from a worker's input, under the keys that GdprConsentSyncer writes. */
public final class ConsentPayloadCompanion {
    /** Throws IllegalArgumentException when a value is missing. */
    public static ConsentPayload parse(Data data) {
        String analyticsId = data.getString("param_google_analytics_id");
        if (analyticsId == null || !data.hasKeyWithValueOfType("param_is_gdpr_user", Boolean.class)
                || !data.hasKeyWithValueOfType("param_consent_given", Boolean.class)) {
            throw new IllegalArgumentException("Incomplete consent input");
        }
        return new ConsentPayload(analyticsId, data.getBoolean("param_is_gdpr_user", false),
                data.getBoolean("param_consent_given", false));
    }
}
