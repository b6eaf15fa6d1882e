package app.launcher;

import java.util.LinkedHashMap;
import java.util.Map;

/** The app groups of the home screen, by key (AppGroup values: their apps and colour). */
public final class GroupSettings {
    public final Map groups = new LinkedHashMap();
}
