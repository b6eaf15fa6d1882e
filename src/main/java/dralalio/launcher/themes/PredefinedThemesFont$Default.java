/*
 * Represents the "Default" font choice as a stateless singleton, serialized as an object under the
 * serial name "default", the same name the companion's sealed serializer registers.
 */
package dralalio.launcher.themes;

import kotlinx.serialization.internal.ObjectSerializer;
import kotlin.Lazy;
import app.launcher.LazyFactory;
import app.launcher.ThemeDefinitionSerializer;

import java.lang.annotation.Annotation;

import kotlinx.serialization.KSerializer;

public final class PredefinedThemesFont$Default implements ThemeDefinitionSerializer {
    public static final PredefinedThemesFont$Default INSTANCE = new PredefinedThemesFont$Default();
    /**
     * Built on the first serializer() call and reused afterwards.
     */
    public static final Object serializer$delegate = LazyFactory.lazy(2, () -> (KSerializer) new ObjectSerializer("default", INSTANCE, new Annotation[0]));

    @Override
    public final boolean equals(Object other) {
        // Any instance of the class equals any other, and hashCode returns a fixed constant so
        // equal objects always agree.
        return this == other ? true : other instanceof PredefinedThemesFont$Default;
    }

    @Override
    public final int hashCode() {
        return -680098296;
    }

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) serializer$delegate).getValue();
    }

    @Override
    public final String toString() {
        return "Default";
    }
}
