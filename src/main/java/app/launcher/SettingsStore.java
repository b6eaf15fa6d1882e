package app.launcher;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import kotlinx.serialization.json.Json;

/**
 * Remotely configured values, by key. No config server is reached here: a key has a value only
 * once it is put, and a missing key reads as null, so callers fall back to their defaults.
 * It is a PreferenceStore so that the settings screen's model (a SettingsStore) can be handed on
 * where a PreferenceStore is taken (SettingsLambda body 4, the "Hide app" button).
 */
public class SettingsStore extends PreferenceStore {
    public final Json json = Json.Default;
    public final Listeners changeListeners = new Listeners();
    /** The same listeners, as the caches that drop their values on a change add themselves. */
    public final Set<Object> listeners = changeListeners.listeners;
    private final Map<String, Object> values = new ConcurrentHashMap<>();
    /** Whether the values have been fetched for this start. */
    public volatile boolean done;
    /** Completes once the values have been fetched for this start. */
    public final Signal readySignal = new Signal();

    public final Object get(String key) {
        return values.get(key);
    }

    public final void put(String key, Object value) {
        Object old = values.put(key, value);
        // A new requested usage breaker minutes value is told to its listeners.
        if ("usage_breaker_minutes".equals(key) && !java.util.Objects.equals(old, value)) {
            for (Object listener : changeListeners.listeners) {
                if (listener instanceof SettingsListener) ((SettingsListener) listener).onUsageBreakerMinutesUpdated();
            }
        }
    }

    public final Boolean getBoolean(String key) {
        Object value = values.get(key);
        return value instanceof Boolean ? (Boolean) value : null;
    }

    /** The remote boolean, or null when the settings hold none under the key (as getBoolean). */
    public final Boolean getBooleanOrNull(String key) {
        return getBoolean(key);
    }

    public final Long getLong(String key) {
        Object value = values.get(key);
        return value instanceof Number ? ((Number) value).longValue() : null;
    }

    public final Integer getInteger(String key) {
        Object value = values.get(key);
        return value instanceof Number ? ((Number) value).intValue() : null;
    }

    public final String getString(String key) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : null;
    }

    @SuppressWarnings("unchecked")
    public final List<String> getStringList(String key) {
        Object value = values.get(key);
        return value instanceof List ? (List<String>) value : null;
    }

    /** The value stored under key with where it came from, or null when the key has none. */
    public final Value getComplexValue(String key) {
        Object value = values.get(key);
        return value == null ? null : new Value(Value.SOURCE_REMOTE, value.toString());
    }

    public final void setDone(boolean done) {
        this.done = done;
        if (done) {
            readySignal.complete();
            // The values arrived: the parts whose state follows them read them again (TermsMigrationManager, VotingNotice).
            dispatcher.dispatch(part -> { ((OnboardingVisibility) part).refreshMigrationTarget(); return kotlin.Unit.INSTANCE; });
        }
    }

    /** A value in its text form; source says where it came from (0: nowhere, 2: the remote config). */
    public static final class Value {
        public static final int SOURCE_REMOTE = 2;
        public final int source;
        public final String text;

        public Value(int source, String text) {
            this.source = source;
            this.text = text;
        }
    }

    /** The listeners to tell when the values change. */
    public static final class Listeners {
        public final Set<Object> listeners = new CopyOnWriteArraySet<>();

        public final void register(Object listener) {
            listeners.add(listener);
        }

        public final void addListener(Object listener) {
            register(listener);
        }

        public final void unregister(Object listener) {
            listeners.remove(listener);
        }
    }

    /** Fetches the remote settings. No server is reached from here: the values stay as they are. */
    public final void fetch(boolean force) {
        setDone(true);
    }

    /** Registers a listener told when the requested usage breaker minutes change. */
    public final void registerUsageBreakerMinutesListener(Object listener) {
        changeListeners.register(listener);
    }

    /** The usage breaker minutes the settings request, or null when none is requested. */
    public final Long queryRequestedUsageBreakerMinutes() {
        return getLong("usage_breaker_minutes");
    }

    /**
     * Hands an action to the parts whose state follows these values: the change listeners that
     * re-apply their state on demand (OnboardingVisibility).
     */
    public final PartDispatcher dispatcher = new PartDispatcher();

    public final class PartDispatcher {
        public final void dispatch(kotlin.jvm.functions.Function1 action) {
            for (Object listener : listeners) {
                if (listener instanceof OnboardingVisibility) {
                    action.invoke(listener);
                }
            }
        }
    }

    /**
     * The remote flag that shows the widget panel even while it holds only its placeholder.
     * No code in the tree defines this flag (chosen key); a flag nobody set reads as false.
     */
    public final Flag snapshot() {
        return new Flag(Boolean.TRUE.equals(getBoolean("widgets_show_empty")));
    }

    /**
     * The remote flag that lets shortcut lookups ask the Sesame shortcut service. No code in the
     * tree defines this flag (chosen key); a flag nobody set reads as false.
     */
    public final Flag isEnabled() {
        return new Flag(Boolean.TRUE.equals(getBoolean("sesame_shortcuts_enabled")));
    }

    /** One remote on/off flag as read at the time of the call. */
    public static final class Flag {
        public final boolean enabled;

        public Flag(boolean enabled) {
            this.enabled = enabled;
        }
    }

    /** The remote settings that complement the stored ones. */
    public final ConfigManager configManager = new ConfigManager();
}
