package app.launcher;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * A generated serial descriptor whose serial name subclasses read directly.
 */
public class GeneratedDescriptor extends PluginGeneratedSerialDescriptor {
    public final String serialName;

    public GeneratedDescriptor(String serialName, GeneratedSerializer generatedSerializer, int elementsCount) {
        super(serialName, generatedSerializer, elementsCount);
        this.serialName = serialName;
    }
}
