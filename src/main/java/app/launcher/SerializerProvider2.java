package app.launcher;

import kotlinx.serialization.KSerializer;

/**
 * Provides a serializer.
 */
public final class SerializerProvider2 {
    /**
    * Returns the [KSerializer].
    */
    public final KSerializer serializer() {
        // Returns the shared SerializerHolder instance; calls do not create a new serializer.
        return SerializerHolder.serializer;
    }
}
