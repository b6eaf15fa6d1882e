package dralalio.launcher.theming.sharing;

import app.launcher.ActionDispatcher;
import kotlinx.serialization.internal.ByteArraySerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import app.Wallpaper;

import java.util.Arrays;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * A wallpaper shared as raw image bytes. Equality, hashing and toString all go by the array's
 * contents, not its identity.
 */
public final class SharedTheme$Wallpaper$File implements Wallpaper {

   public static final Companion Companion = new Companion();

   public final byte[] imageData;


   public SharedTheme$Wallpaper$File(final byte[] imageData) {
      this.imageData = imageData;
   }


   // Used by the serializer; bit 0 of seenMask tells whether the required "data" element was read
   public SharedTheme$Wallpaper$File(final int seenMask, final byte[] imageData) {
      // The serializer passes 1 only when "data" was decoded, so a payload without it fails here
      // instead of building a File with null bytes.
      if (1 != (seenMask & 1)) {
         PluginExceptionsKt.throwMissingFieldException(seenMask, 1, $serializer.INSTANCE.getDescriptor());
         // throwMissingFieldException is expected to throw; this line only tells the compiler the
         // branch ends.
         throw null;
      }
      this.imageData = imageData;
   }


   @Override
   public final boolean equals(final Object o) {
      if (this == o) {
         return true;
      }

      // An exact class match, not instanceof, so only another File can be equal.
      final Object other = (o != null) ? o.getClass() : null;
      if (!SharedTheme$Wallpaper$File.class.equals(other)) {
         return false;
      }

      final SharedTheme$Wallpaper$File theme = (SharedTheme$Wallpaper$File)o;
      return Arrays.equals(imageData, theme.imageData);
   }


   @Override
   public final int hashCode() {
      return Arrays.hashCode(imageData);
   }


   @Override
   public final String toString() {
      return ActionDispatcher.concatThree("File(imageData=", Arrays.toString(imageData), ")");
   }


   public static final class $serializer implements GeneratedSerializer {

      public static final $serializer INSTANCE = new $serializer();

      private static final SerialDescriptor descriptor;


      static {
         // Serial name "file" with one element. Renaming it or "data" changes the wire format and
         // breaks reading themes already shared.
         final PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("file", INSTANCE, 1);
         serialDescriptor.addElement("data", false);
         serialDescriptor.pushAnnotation(new SerialAnnotation());
         descriptor = serialDescriptor;
      }


      private $serializer() {}


      @Override
      public final KSerializer[] childSerializers() {
         return new KSerializer[] {
               ByteArraySerializer.INSTANCE
         };
      }


      @Override
      public final SharedTheme$Wallpaper$File deserialize(final Decoder decoder) {
         byte[] imageData = null;
         boolean hasImageData = false;

         final SerialDescriptor descriptor = $serializer.descriptor;

         final CompositeDecoder input = decoder.beginStructure(descriptor);

         boolean decoding = true;
         while (decoding) {
            final int index = input.decodeElementIndex(descriptor);
            switch (index) {
               case 0:
                  // The previous value is passed in, so a repeated "data" element lets the
                  // serializer merge into or replace the earlier bytes.
                  imageData = (byte[]) input.decodeSerializableElement(descriptor, 0, ByteArraySerializer.INSTANCE, imageData);
                  hasImageData = true;
                  break;
               case -1: // no more elements
                  decoding = false;
                  break;
               // Any index other than 0 or -1 is rejected instead of skipped.
               default:
                  throw new UnknownFieldException(index);
            }
         }

         input.endStructure(descriptor);
         // Converts the flag into the seen mask the checking constructor expects: 1 if present, 0
         // to make it throw.
         return new SharedTheme$Wallpaper$File(hasImageData ? 1 : 0, imageData);
      }


      @Override
      public final SerialDescriptor getDescriptor() {
         return descriptor;
      }


      @Override
      public KSerializer[] typeParametersSerializers() {
         return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
      }


      public final void serialize(final Encoder encoder, final SharedTheme$Wallpaper$File value) {
         final SerialDescriptor descriptor = $serializer.descriptor;

         final CompositeEncoder output = encoder.beginStructure(descriptor);
         output.encodeSerializableElement(descriptor, 0, ByteArraySerializer.INSTANCE, value.imageData);
         output.endStructure(descriptor);
      }


      @Override
      public void serialize(final Encoder encoder, final Object value) {
         // Untyped bridge for the generic serializer interface; a value of another type fails the
         // cast.
         serialize(encoder, (SharedTheme$Wallpaper$File) value);
      }
   }


   public static final class Companion {
      public final KSerializer serializer() {
         return SharedTheme$Wallpaper$File.$serializer.INSTANCE;
      }
   }
}
