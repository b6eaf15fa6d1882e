package app.launcher;

import java.util.List;

/** The formats that a builder collected, in order. */
public final class MapSerializerWrapper {
    public final List formats;

    public MapSerializerWrapper(List formats) {
        this.formats = formats;
    }
}
