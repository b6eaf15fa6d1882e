package dralalio.launcher.theming.sharing;

import java.lang.annotation.Annotation;

/**
 * The mark that the shared-theme file serializers put on their raw "data" element (the file's
 * bytes), as the serialization plugin's generated annotation instances are. Nothing in this build
 * reads element annotations; the descriptor only carries it.
 */
public final class SerialAnnotation implements Annotation {
    @Override
    public Class<? extends Annotation> annotationType() {
        return SerialAnnotation.class;
    }
}
