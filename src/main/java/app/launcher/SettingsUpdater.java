package app.launcher;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * Writes one appearance setting (MutableSettingsState.update): given the settings now (a map of
 * setting number to value, or null for none), gives a copy with the setting of this kind set to
 * value. Kinds: 3 font configuration, 4 theme colour, 6 text colour (the numbers SwitchAction
 * uses for the same theme fields).
 */
public final class SettingsUpdater implements Function1<Object, Object> {
    public static final int FONT = 3;
    public static final int THEME_COLOR = 4;
    public static final int TEXT_COLOR = 6;

    public final int kind;
    public final Object value;

    public SettingsUpdater(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object invoke(Object settings) {
        Map<Integer, Object> updated = settings instanceof Map ? new HashMap<>((Map<Integer, Object>) settings) : new HashMap<>();
        updated.put(this.kind, this.value);
        return updated;
    }
}
