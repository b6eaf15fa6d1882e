package dralalio.launcher.theming.sharing;

import kotlin.reflect.KClass;
import app.Niagara;
import kotlinx.serialization.SealedClassSerializer;
import app.launcher.ClassRef;

import java.lang.annotation.Annotation;

import kotlinx.serialization.KSerializer;

/**
 * Builds a polymorphic serializer for Niagara wallpapers that picks the subtype by its class.
 */
public final class SharedTheme$Wallpaper$Niagara$Companion {

   public static final SharedTheme$Wallpaper$Niagara$Companion INSTANCE = new SharedTheme$Wallpaper$Niagara$Companion();

   public final KSerializer serializer() {
      final KClass kClass = ClassRef.of(Niagara.class);
      // classes and serializers are matched by position, so Theme must stay first in both arrays
      // and WallpaperCollection second.
      final KClass[] classes = new KClass[]{
            ClassRef.of(SharedTheme$Wallpaper$Niagara$Theme.class),
            ClassRef.of(SharedTheme$Wallpaper$Niagara$WallpaperCollection.class)
      };
      final KSerializer[] serializers = new KSerializer[]{
            SharedTheme$Wallpaper$Niagara$Theme.$serializer.INSTANCE,
            SharedTheme$Wallpaper$Niagara$WallpaperCollection.$serializer.INSTANCE
      };
      final Annotation[] annotations = new Annotation[0];

      // The serial name is a fixed string, not derived from the class, so moving or renaming the
      // class leaves the format unchanged.
      return new SealedClassSerializer
            ("dralalio.launcher.theming.sharing.SharedTheme.Wallpaper.Niagara", kClass, classes, serializers, annotations);
   }
}
