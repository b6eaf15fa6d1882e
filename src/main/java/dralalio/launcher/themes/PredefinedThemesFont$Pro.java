/*
 * Represents the "Pro" font choice as a stateless singleton, serialized as an object under the
 * name "neo" rather than "Pro", matching the name the companion's sealed serializer uses.
 */
package dralalio.launcher.themes;

import kotlinx.serialization.internal.ObjectSerializer;
import kotlin.Lazy;
import app.launcher.LazyFactory;
import app.launcher.ThemeDefinitionSerializer;

import java.lang.annotation.Annotation;

import kotlinx.serialization.KSerializer;

public final class PredefinedThemesFont$Pro implements ThemeDefinitionSerializer {
    public static final PredefinedThemesFont$Pro INSTANCE = new PredefinedThemesFont$Pro();
    /**
     * Built on the first serializer() call and reused afterwards.
     */
    public static final Object serializer$delegate = LazyFactory.lazy(2, () -> new ObjectSerializer("neo", INSTANCE, new Annotation[0]));

    @Override
    public final String toString() {
        return "Pro";
    }

    @Override
    public final boolean equals(Object obj) {
        // Any instance equals any other, and the constant hash keeps hashCode in line with that.
        return this == obj ? true : obj instanceof PredefinedThemesFont$Pro;
    }

    @Override
    public final int hashCode() {
        return 155803124;
    }

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) serializer$delegate).getValue();
    }
}
