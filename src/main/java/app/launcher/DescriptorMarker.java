package app.launcher;

import java.util.Set;

/**
 * A serial descriptor that also names the descriptors it depends on.
 */
public interface DescriptorMarker {
    Set getDependencies();
}
