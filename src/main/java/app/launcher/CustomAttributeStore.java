package app.launcher;

import java.util.Collections;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Stores and manages custom attributes used for Crashlytics reporting.
 *
 * <p>Supports storing version control information and arbitrary custom key-value pairs.
 * Enforces limits on attribute count and size.
 */
public final class CustomAttributeStore {

    public final HashMap<String, String> attributes = new HashMap<>();
    /**
     * The maximum allowed number of custom attributes.
     */
    public final int maxAttributes;
    /**
     * The maximum allowed length for attribute keys and values.
     */
    public final int maxLength;

    /**
     * Constructs a {@code CustomAttributeStore} with a specific length limit.
     * The maximum attribute count is fixed at 64.
     *
     * @param maxLength The maximum length for keys and values.
     */
    public CustomAttributeStore(int maxLength) {
        this.maxAttributes = 64;
        this.maxLength = maxLength;
    }

    /**
     * Trims a string and truncates it to the specified maximum length.
     *
     * @param value     The string to truncate.
     * @param maxLength The maximum length.
     * @return The truncated string, or null if the input was null.
     */
    public static String truncate(String value, int maxLength) {
        if (value == null) {
            return value;
        }
        String trimmed = value.trim();
        if (trimmed.length() > maxLength) {
            return trimmed.substring(0, maxLength);
        }
        return trimmed;
    }

    /**
     * Sets the version control information attribute.
     *
     * @param value The version control information string.
     * @return {@code true} if the attribute was set/updated, {@code false} otherwise (e.g., limit reached or value unchanged).
     */
    public final synchronized boolean setVersionControlInfo(String value) {
        String key = truncate("com.crashlytics.version-control-info", this.maxLength);
        // At the 64-entry limit a new key is refused, but an existing key can still be updated.
        if (attributes.size() >= maxAttributes && !attributes.containsKey(key)) {
            return false;
        } else {
            String newValue = truncate(value, this.maxLength);
            String oldValue = attributes.get(key);
            // Equal values, including both null, count as no change so callers see false.
            if (oldValue == null ? newValue == null : oldValue.equals(newValue)) {
                return false;
            } else {
                // A null value is stored as null here, unlike setCustomAttributes which stores an
                // empty string.
                attributes.put(key, newValue);
                return true;
            }
        }
    }

    /**
     * Sets multiple custom attributes from the provided map.
     *
     * @param attributes A map of custom attribute key-value pairs.
     * @throws IllegalArgumentException if a key is null.
     */
    public final synchronized void setCustomAttributes(Map attributes) {
        for (Map.Entry entry : (Set<Map.Entry>) attributes.entrySet()) {
            String key = (String) entry.getKey();
            if (key == null) {
                throw new IllegalArgumentException("Custom attribute key must not be null.");
            }
            // Keys that become equal after trimming and truncation overwrite each other, the later
            // entry winning.
            String truncatedKey = truncate(key, this.maxLength);
            // Once the store is full, new keys are dropped silently while existing ones are still
            // overwritten.
            if (this.attributes.size() < this.maxAttributes || this.attributes.containsKey(truncatedKey)) {
                String value = (String) entry.getValue();
                String valueToSet;
                if (value == null) {
                    valueToSet = "";
                } else {
                    valueToSet = truncate(value, this.maxLength);
                }
                this.attributes.put(truncatedKey, valueToSet);
            }
        }
    }

    /**
     * Returns an unmodifiable map of the currently stored custom attributes.
     *
     * @return A map of key-value pairs.
     */
    public final synchronized Map getAttributes() {
        // Copies under the lock so later changes do not show through the returned view.
        return Collections.unmodifiableMap(new HashMap<>(attributes));
    }
}
