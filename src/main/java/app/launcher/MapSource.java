package app.launcher;

import java.util.AbstractMap;
import java.util.Map;

/** A map view over a backing map, whose values a value collection views. */
public abstract class MapSource extends AbstractMap {
    public final Map backingMap;

    public MapSource(Map backingMap) {
        this.backingMap = backingMap;
    }
}
