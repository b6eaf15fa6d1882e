/*
 * Hands out the shared DefaultSerializer instance, and each call returns that same object.
 */
package app.launcher;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder {
    public final KSerializer serializer() {
        return DefaultSerializer.INSTANCE;
    }
}
