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
 * A Niagara wallpaper chosen by theme name. On the wire the name is stored under "id", not "name".
 */
public final class SharedTheme$Wallpaper$Niagara$Theme implements Niagara {

   public static final Companion Companion = new Companion();

   public final String name;


   public SharedTheme$Wallpaper$Niagara$Theme(final String name) {
      this.name = name;
   }


   // Used by the serializer; bit 0 of seenMask tells whether the required "id" element was read
   public SharedTheme$Wallpaper$Niagara$Theme(final String name, final int seenMask) {
      // The serializer passes 1 only when "id" was read. A missing id throws instead of leaving
      // name null.
      if (1 != (seenMask & 1)) {
         PluginExceptionsKt.throwMissingFieldException(seenMask, 1, $serializer.INSTANCE.getDescriptor());
         // Not reached when the helper throws; it ends the branch for the compiler.
         throw null;
      }
      this.name = name;
   }


   @Override
   public boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof SharedTheme$Wallpaper$Niagara$Theme)) return false;

      final SharedTheme$Wallpaper$Niagara$Theme that = (SharedTheme$Wallpaper$Niagara$Theme)other;
      if (!Intrinsics.areEqual(this.name, that.name)) return false;

      return true;
   }


   @Override
   public int hashCode() {
      // Throws NullPointerException if name is null, which only the single-argument constructor
      // allows.
      return name.hashCode();
   }


   @Override
   public String toString() {
      return ActionDispatcher.concatThree("Theme(name=", name, ")");
   }


   public static final class $serializer implements GeneratedSerializer {

      public static final $serializer INSTANCE = new $serializer();

      private static final SerialDescriptor descriptor;


      static {
         // Serial name "theme" and element "id" make up the stored format; renaming either breaks
         // existing shared themes.
         final PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("theme", INSTANCE, 1);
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
      public final SharedTheme$Wallpaper$Niagara$Theme deserialize(final Decoder decoder) {
         String name = null;
         boolean hasName = false;

         final SerialDescriptor descriptor = $serializer.descriptor;

         final CompositeDecoder input = decoder.beginStructure(descriptor);

         boolean decoding = true;
         while (decoding) {
            final int index = input.decodeElementIndex(descriptor);
            switch (index) {
               case 0:
                  // A repeated "id" overwrites the earlier value, so the last one wins.
                  name = input.decodeStringElement(descriptor, 0);
                  hasName = true;
                  break;
               case -1: // no more elements
                  decoding = false;
                  break;
               // Unknown indices abort decoding instead of being ignored.
               default:
                  throw new UnknownFieldException(index);
            }
         }

         input.endStructure(descriptor);
         // The argument order here is (name, mask), which is the reverse of File's constructor.
         return new SharedTheme$Wallpaper$Niagara$Theme(name, hasName ? 1 : 0);
      }


      @Override
      public final SerialDescriptor getDescriptor() {
         return descriptor;
      }


      @Override
      public KSerializer[] typeParametersSerializers() {
         return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
      }


      public final void serialize(final Encoder encoder, final SharedTheme$Wallpaper$Niagara$Theme value) {
         final SerialDescriptor descriptor = $serializer.descriptor;

         final CompositeEncoder output = encoder.beginStructure(descriptor);
         output.encodeStringElement(descriptor, 0, value.name);
         output.endStructure(descriptor);
      }


      @Override
      public void serialize(final Encoder encoder, final Object value) {
         serialize(encoder, (SharedTheme$Wallpaper$Niagara$Theme) value);
      }
   }


   public static final class Companion {
      public final KSerializer serializer() {
         return SharedTheme$Wallpaper$Niagara$Theme.$serializer.INSTANCE;
      }
   }
}
