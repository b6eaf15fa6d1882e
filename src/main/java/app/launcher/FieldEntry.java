package app.launcher;

import java.util.Map;
import java.util.WeakHashMap;

/** A sign field of a format: whether each parsed value is negative. */
public final class FieldEntry implements FieldSign {
    public final Field field = new Field();

    /** The flag per parsed value; a value never set has no entry. */
    public static final class Field {
        public final Map<Object, Boolean> values = new WeakHashMap<>();

        public final void setValue(Object target, boolean value) {
            values.put(target, value);
        }
    }
}
