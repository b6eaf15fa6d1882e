package b;

import java.io.Serializable;

/** Wraps a serializable value, and is serializable itself. */
public final class SerializableWrapper implements Wrappable, Serializable {
    public final Wrappable value;

    public SerializableWrapper(Wrappable value) {
        this.value = value;
    }
}
