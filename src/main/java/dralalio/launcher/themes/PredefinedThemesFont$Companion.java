/*
 * Builds the polymorphic serializer for the font choice, pairing each of three subclasses with a
 * serializer by position: Default as the object "default", Pro as the object "neo", and
 * RemoteFontTheme through the inline "remote" serializer. The class array and the serializer array
 * must keep the same order and length.
 */
package dralalio.launcher.themes;

import kotlin.reflect.KClass;
import app.launcher.ClassRef;
import kotlinx.serialization.internal.ObjectSerializer;
import app.launcher.RemoteFontTheme;
import kotlinx.serialization.SealedClassSerializer;
import app.launcher.ThemeDefinitionSerializer;

import java.lang.annotation.Annotation;

import kotlinx.serialization.KSerializer;

public final class PredefinedThemesFont$Companion {
    public static final PredefinedThemesFont$Companion Companion = new PredefinedThemesFont$Companion();

    public final KSerializer serializer() {
        // A new SealedClassSerializer and new ObjectSerializer instances are created on every
        // call; nothing here caches them.
        return new SealedClassSerializer("dralalio.launcher.themes.PredefinedThemesFont", ClassRef.of(ThemeDefinitionSerializer.class), new KClass[]{ClassRef.of(PredefinedThemesFont$Default.class), ClassRef.of(PredefinedThemesFont$Pro.class), ClassRef.of(RemoteFontTheme.class)}, new KSerializer[]{new ObjectSerializer("default", PredefinedThemesFont$Default.INSTANCE, new Annotation[0]), new ObjectSerializer("neo", PredefinedThemesFont$Pro.INSTANCE, new Annotation[0]), PredefinedThemesFont$Remote$$serializer.INSTANCE}, new Annotation[0]);
    }
}
