package dralalio.launcher.theming.sharing;

import app.launcher.ActionDispatcher;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import app.Niagara;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

/**
 * A Niagara wallpaper picked from a collection, stored under the element name "id".
 */
public final class SharedTheme$Wallpaper$Niagara$WallpaperCollection implements Niagara {

   public static final Companion Companion = new Companion();

   public final String wallpaperId;


   public SharedTheme$Wallpaper$Niagara$WallpaperCollection(final String wallpaperId) {
      this.wallpaperId = wallpaperId;
   }


   // Used by the serializer; bit 0 of seenMask tells whether the required "id" element was read
   public SharedTheme$Wallpaper$Niagara$WallpaperCollection(final String wallpaperId, final int seenMask) {
      // Bit 0 is set only when the serializer read "id". Otherwise this throws, so no instance is
      // built without an id.
      if (1 != (seenMask & 1)) {
         PluginExceptionsKt.throwMissingFieldException(seenMask, 1, $serializer.INSTANCE.getDescriptor());
         // Unreachable when the helper throws; it only ends the branch for the compiler.
         throw null;
      }
      this.wallpaperId = wallpaperId;
   }


   @Override
   public boolean equals(Object other) {
      if (this == other) return true;
      // instanceof is enough here because the class is final.
      if (!(other instanceof SharedTheme$Wallpaper$Niagara$WallpaperCollection)) return false;

      final SharedTheme$Wallpaper$Niagara$WallpaperCollection that = (SharedTheme$Wallpaper$Niagara$WallpaperCollection)other;
      if (!Intrinsics.areEqual(this.wallpaperId, that.wallpaperId)) return false;

      return true;
   }


   @Override
   public int hashCode() {
      // Throws NullPointerException on a null id, which only the single-argument constructor can
      // produce.
      return wallpaperId.hashCode();
   }


   @Override
   public String toString() {
      return ActionDispatcher.concatThree("WallpaperCollection(wallpaperId=", wallpaperId, ")");
   }


   public static final class $serializer implements GeneratedSerializer {

      public static final $serializer INSTANCE = new $serializer();

      private static final SerialDescriptor descriptor;


      static {
         // Serial name "collection" and element "id" form the format read by the sealed
         // serializer; changing them breaks stored themes.
         final PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("collection", INSTANCE, 1);
         serialDescriptor.addElement("id", false);
         descriptor = serialDescriptor;
      }


      private $serializer() {}

      @Override
      public final KSerializer[] childSerializers() {
         return new KSerializer[] {
               StringSerializer.INSTANCE
         };
      }


      @Override
      public final SharedTheme$Wallpaper$Niagara$WallpaperCollection deserialize(final Decoder decoder) {
         String wallpaperId = null;
         boolean hasWallpaperId = false;

         final SerialDescriptor descriptor = $serializer.descriptor;

         final CompositeDecoder input = decoder.beginStructure(descriptor);

         boolean decoding = true;
         while (decoding) {
            final int index = input.decodeElementIndex(descriptor);
            switch (index) {
               case 0:
                  // A later "id" replaces an earlier one.
                  wallpaperId = input.decodeStringElement(descriptor, 0);
                  hasWallpaperId = true;
                  break;
               case -1: // no more elements
                  decoding = false;
                  break;
               // Only index 0 is known; anything other than 0 or -1 ends decoding with an
               // exception.
               default:
                  throw new UnknownFieldException(index);
            }
         }

         input.endStructure(descriptor);
         // A mask of 0 makes the constructor throw a missing field error for "id".
         return new SharedTheme$Wallpaper$Niagara$WallpaperCollection(wallpaperId, hasWallpaperId ? 1 : 0);
      }


      @Override
      public final SerialDescriptor getDescriptor() {
         return descriptor;
      }


      @Override
      public KSerializer[] typeParametersSerializers() {
         return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
      }


      public final void serialize(final Encoder encoder, final SharedTheme$Wallpaper$Niagara$WallpaperCollection value) {
         final SerialDescriptor descriptor = $serializer.descriptor;

         final CompositeEncoder output = encoder.beginStructure(descriptor);
         output.encodeStringElement(descriptor, 0, value.wallpaperId);
         output.endStructure(descriptor);
      }


      @Override
      public void serialize(final Encoder encoder, final Object value) {
         // Bridge for untyped callers; any other type fails on the cast.
         serialize(encoder, (SharedTheme$Wallpaper$Niagara$WallpaperCollection) value);
      }
   }


   public static final class Companion {
      public final KSerializer serializer() {
         return SharedTheme$Wallpaper$Niagara$WallpaperCollection.$serializer.INSTANCE;
      }
   }
}
