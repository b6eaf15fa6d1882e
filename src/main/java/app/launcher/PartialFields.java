package app.launcher;

import java.util.HashMap;

/** Date and time fields that a parse has read so far, by name ("year", "hour", ...). */
public final class PartialFields implements ParsedFields {
    public final HashMap<String, Object> fields = new HashMap<>();
}
