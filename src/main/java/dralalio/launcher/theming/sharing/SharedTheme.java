package dralalio.launcher.theming.sharing;

import kotlinx.serialization.KSerializer;
import app.launcher.ActionDispatcher;
import kotlinx.serialization.internal.ByteArraySerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import java.util.Arrays;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlin.reflect.KClass;
import kotlinx.serialization.SealedClassSerializer;
import app.launcher.ClassRef;
import java.lang.annotation.Annotation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlin.Lazy;
import app.launcher.LazyFactory;
import app.launcher.SerializerProvider;
import app.launcher.ThemeSerializer;
import app.launcher.ProviderFactory;
import app.launcher.SerializerUtils;
import app.launcher.HashUtil;
import app.launcher.StringConcat;
import kotlinx.serialization.internal.BooleanSerializer;
import app.launcher.RgbHexValue;
import app.launcher.TextColor;
import app.launcher.TopPaddingValue;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.LongSerializer;

/**
 * A theme in its shared file form: the app version that wrote it, when and under which id and name,
 * its wallpaper, icon pack and font, and its colours and top padding.
 */
public final class SharedTheme {
    public static final Companion Companion = new Companion();
    // only the text colour element needs a lazily created serializer
    public static final Lazy[] lazySerializers = {null, null, null, null, null, null, null, null,
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ProviderFactory(26)), null, null};
    public final int appVersion;
    public final long createdAt;
    public final String id;
    public final String name;
    public final Wallpaper wallpaper;
    public final IconPack icon;
    public final Font font;
    public final String accentColor;
    public final TextColor textColor;
    public final int colorSpec;
    public final float topPadding;

    public SharedTheme(int appVersion, long createdAt, String id, String name, Wallpaper wallpaper, IconPack icon,
            Font font, String accentColor, TextColor textColor, int colorSpec, float topPadding) {
        this.appVersion = appVersion;
        this.createdAt = createdAt;
        this.id = id;
        this.name = name;
        this.wallpaper = wallpaper;
        this.icon = icon;
        this.font = font;
        this.accentColor = accentColor;
        this.textColor = textColor;
        this.colorSpec = colorSpec;
        this.topPadding = topPadding;
    }

    @Override
    public String toString() {
        return "SharedTheme(appVersion=" + appVersion + ", createdAt=" + createdAt + ", id=" + id + ", name=" + name
                + ", wallpaper=" + wallpaper + ", icon=" + icon + ", font=" + font + ", accentColor=" + accentColor
                + ", textColor=" + textColor + ", colorSpec=" + colorSpec + ", topPadding=" + topPadding + ")";
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("dralalio.launcher.theming.sharing.SharedTheme", INSTANCE, 11);
            for (String element : new String[]{"appVersion", "createdAt", "id", "name", "wallpaper", "icon", "font",
                    "accentColor", "textColor", "colorSpec", "topPadding"}) {
                generatedDescriptor.addElement(element, false);
            }
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            return new KSerializer[]{IntSerializer.INSTANCE, LongSerializer.INSTANCE, StringSerializer.INSTANCE,
                    StringSerializer.INSTANCE, Wallpaper.Companion.INSTANCE.serializer(), IconPack.Companion.INSTANCE.serializer(),
                    FontSerializer.INSTANCE, SharedTheme$RgbHexString$$serializer.INSTANCE,
                    (KSerializer) lazySerializers[8].getValue(), IntSerializer.INSTANCE, SharedTheme$TopPadding$$serializer.INSTANCE};
        }

        @Override
        public SharedTheme deserialize(Decoder decoder) {
            KSerializer[] serializers = childSerializers();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            Object[] values = new Object[11];
            int seen = 0;
            for (int index; (index = input.decodeElementIndex(descriptor)) != -1; seen |= 1 << index) {
                if (index < 0 || index > 10) {
                    throw new UnknownFieldException(index);
                }
                values[index] = input.decodeSerializableElement(descriptor, index, serializers[index], values[index]);
            }
            input.endStructure(descriptor);
            // every element is required
            if (seen != 0x7ff) {
                PluginExceptionsKt.throwMissingFieldException(seen, 0x7ff, descriptor);
            }
            return new SharedTheme((Integer) values[0], (Long) values[1], (String) values[2], (String) values[3],
                    (Wallpaper) values[4], (IconPack) values[5], (Font) values[6], ((RgbHexValue) values[7]).value,
                    (TextColor) values[8], (Integer) values[9], ((TopPaddingValue) values[10]).percentage);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, Object object) {
            SharedTheme value = (SharedTheme) object;
            KSerializer[] serializers = childSerializers();
            Object[] values = {value.appVersion, value.createdAt, value.id, value.name, value.wallpaper, value.icon,
                    value.font, new RgbHexValue(value.accentColor), value.textColor, value.colorSpec,
                    new TopPaddingValue(value.topPadding)};
            CompositeEncoder output = encoder.beginStructure(descriptor);
            for (int index = 0; index < values.length; index++) {
                output.encodeSerializableElement(descriptor, index, serializers[index], values[index]);
            }
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    /** The wallpaper a shared theme carries: its own image, or one of the app's wallpapers. */
    public sealed interface Wallpaper permits Wallpaper.File, Wallpaper.Niagara {
public static final class Companion {
    public static final Wallpaper.Companion INSTANCE = new Wallpaper.Companion();

    public final KSerializer serializer() {
        // Always the same holder singleton, not a new serializer per call.
        return WallpaperSerializerHolder.INSTANCE;
    }
}

/**
 * A wallpaper shared as raw image bytes. Equality, hashing and toString all go by the array's
 * contents, not its identity.
 */
public static final class File implements Wallpaper {

   public static final Companion Companion = new Companion();

   public final byte[] imageData;


   public File(final byte[] imageData) {
      this.imageData = imageData;
   }


   // Used by the serializer; bit 0 of seenMask tells whether the required "data" element was read
   public File(final int seenMask, final byte[] imageData) {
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
      if (!Wallpaper.File.class.equals(other)) {
         return false;
      }

      final Wallpaper.File theme = (Wallpaper.File)o;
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
      public final Wallpaper.File deserialize(final Decoder decoder) {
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
         return new Wallpaper.File(hasImageData ? 1 : 0, imageData);
      }


      @Override
      public final SerialDescriptor getDescriptor() {
         return descriptor;
      }


      @Override
      public KSerializer[] typeParametersSerializers() {
         return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
      }


      public final void serialize(final Encoder encoder, final Wallpaper.File value) {
         final SerialDescriptor descriptor = $serializer.descriptor;

         final CompositeEncoder output = encoder.beginStructure(descriptor);
         output.encodeSerializableElement(descriptor, 0, ByteArraySerializer.INSTANCE, value.imageData);
         output.endStructure(descriptor);
      }


      @Override
      public void serialize(final Encoder encoder, final Object value) {
         // Untyped bridge for the generic serializer interface; a value of another type fails the
         // cast.
         serialize(encoder, (Wallpaper.File) value);
      }
   }


   public static final class Companion {
      public final KSerializer serializer() {
         return Wallpaper.File.$serializer.INSTANCE;
      }
   }
}

    /** A wallpaper from the app's own catalogue: a theme's or a collection's. */
    public sealed interface Niagara extends Wallpaper permits Niagara.Theme, Niagara.WallpaperCollection {
/**
 * Builds a polymorphic serializer for Niagara wallpapers that picks the subtype by its class.
 */
public static final class Companion {

   public static final Wallpaper.Niagara.Companion INSTANCE = new Wallpaper.Niagara.Companion();

   public final KSerializer serializer() {
      final KClass kClass = ClassRef.of(Niagara.class);
      // classes and serializers are matched by position, so Theme must stay first in both arrays
      // and WallpaperCollection second.
      final KClass[] classes = new KClass[]{
            ClassRef.of(Wallpaper.Niagara.Theme.class),
            ClassRef.of(Wallpaper.Niagara.WallpaperCollection.class)
      };
      final KSerializer[] serializers = new KSerializer[]{
            Wallpaper.Niagara.Theme.$serializer.INSTANCE,
            Wallpaper.Niagara.WallpaperCollection.$serializer.INSTANCE
      };
      final Annotation[] annotations = new Annotation[0];

      // The serial name is a fixed string, not derived from the class, so moving or renaming the
      // class leaves the format unchanged.
      return new SealedClassSerializer
            ("dralalio.launcher.theming.sharing.SharedTheme.Wallpaper.Niagara", kClass, classes, serializers, annotations);
   }
}

/**
 * A Niagara wallpaper chosen by theme name. On the wire the name is stored under "id", not "name".
 */
public static final class Theme implements Niagara {

   public static final Companion Companion = new Companion();

   public final String name;


   public Theme(final String name) {
      this.name = name;
   }


   // Used by the serializer; bit 0 of seenMask tells whether the required "id" element was read
   public Theme(final String name, final int seenMask) {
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
      if (!(other instanceof Wallpaper.Niagara.Theme)) return false;

      final Wallpaper.Niagara.Theme that = (Wallpaper.Niagara.Theme)other;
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
      public final Wallpaper.Niagara.Theme deserialize(final Decoder decoder) {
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
         return new Wallpaper.Niagara.Theme(name, hasName ? 1 : 0);
      }


      @Override
      public final SerialDescriptor getDescriptor() {
         return descriptor;
      }


      @Override
      public KSerializer[] typeParametersSerializers() {
         return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
      }


      public final void serialize(final Encoder encoder, final Wallpaper.Niagara.Theme value) {
         final SerialDescriptor descriptor = $serializer.descriptor;

         final CompositeEncoder output = encoder.beginStructure(descriptor);
         output.encodeStringElement(descriptor, 0, value.name);
         output.endStructure(descriptor);
      }


      @Override
      public void serialize(final Encoder encoder, final Object value) {
         serialize(encoder, (Wallpaper.Niagara.Theme) value);
      }
   }


   public static final class Companion {
      public final KSerializer serializer() {
         return Wallpaper.Niagara.Theme.$serializer.INSTANCE;
      }
   }
}

/**
 * A Niagara wallpaper picked from a collection, stored under the element name "id".
 */
public static final class WallpaperCollection implements Niagara {

   public static final Companion Companion = new Companion();

   public final String wallpaperId;


   public WallpaperCollection(final String wallpaperId) {
      this.wallpaperId = wallpaperId;
   }


   // Used by the serializer; bit 0 of seenMask tells whether the required "id" element was read
   public WallpaperCollection(final String wallpaperId, final int seenMask) {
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
      if (!(other instanceof Wallpaper.Niagara.WallpaperCollection)) return false;

      final Wallpaper.Niagara.WallpaperCollection that = (Wallpaper.Niagara.WallpaperCollection)other;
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
      public final Wallpaper.Niagara.WallpaperCollection deserialize(final Decoder decoder) {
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
         return new Wallpaper.Niagara.WallpaperCollection(wallpaperId, hasWallpaperId ? 1 : 0);
      }


      @Override
      public final SerialDescriptor getDescriptor() {
         return descriptor;
      }


      @Override
      public KSerializer[] typeParametersSerializers() {
         return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
      }


      public final void serialize(final Encoder encoder, final Wallpaper.Niagara.WallpaperCollection value) {
         final SerialDescriptor descriptor = $serializer.descriptor;

         final CompositeEncoder output = encoder.beginStructure(descriptor);
         output.encodeStringElement(descriptor, 0, value.wallpaperId);
         output.endStructure(descriptor);
      }


      @Override
      public void serialize(final Encoder encoder, final Object value) {
         // Bridge for untyped callers; any other type fails on the cast.
         serialize(encoder, (Wallpaper.Niagara.WallpaperCollection) value);
      }
   }


   public static final class Companion {
      public final KSerializer serializer() {
         return Wallpaper.Niagara.WallpaperCollection.$serializer.INSTANCE;
      }
   }
}

    }
    }

    /** A shared theme's icon pack: the system's, one of the app's own or an installed one, with size and shape. */
    public sealed interface IconPack permits IconPack.System, IconPack.Niagara, IconPack.External {
        int sizePercent();

        ThemeSerializer shape();

public static final class Companion {
    public static final IconPack.Companion INSTANCE = new IconPack.Companion();

    /**
     * Returns the IconPackSerializer instance, not a generated serializer.
     */
    public final KSerializer serializer() {
        return IconPackSerializer.INSTANCE;
    }
}

/**
 * Icon pack with size and shape only, serialized under the name "system" with elements size and
 * shape.
 */
public static final class System implements IconPack {
    @Override
    public int sizePercent() {
        return iconSizePercent;
    }

    @Override
    public ThemeSerializer shape() {
        return iconShape;
    }

    public final int iconSizePercent;
    public final ThemeSerializer iconShape;
    public static final Companion Companion = new Companion();
    // Lazily created element serializers; only the shape element needs one.
    public static final Lazy[] lazySerializers = {null, LazyFactory.lazy(2, new SerializerProvider(0))};

    // Used by the serializer; both elements are required.
    public System(int seenMask, int iconSizePercent, ThemeSerializer iconShape) {
        // Size sets bit 1 and shape bit 2, so both give 3. A mask of 1 means shape was never read.
        if (3 != (seenMask & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 3, $serializer.INSTANCE.getDescriptor());
            // Reached only if the helper returns, so the fields are never assigned from incomplete
            // input.
            throw null;
        }
        this.iconSizePercent = iconSizePercent;
        this.iconShape = iconShape;
    }

    /**
     * Direct construction for code, with no presence check.
     */
    public System(int iconSizePercent, ThemeSerializer iconShape) {
        this.iconSizePercent = iconSizePercent;
        this.iconShape = iconShape;
    }

    public final int iconSizePercent() {
        return this.iconSizePercent;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IconPack.System)) {
            return false;
        }
        IconPack.System other = (IconPack.System) obj;
        // Shape is compared by reference identity.
        if (this.iconSizePercent != other.iconSizePercent || this.iconShape != other.iconShape) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the same fields as equals. Example: size 100 gives 3100 plus the shape hash. A null
        // shape throws here.
        return this.iconShape.hashCode() + (this.iconSizePercent * 31);
    }

    public final ThemeSerializer iconShape() {
        return this.iconShape;
    }

    @Override
    public final String toString() {
        return "System(iconSizePercent=" + this.iconSizePercent + ", iconShape=" + this.iconShape + ")";
    }

    public static final class $serializer implements GeneratedSerializer {
        private static final SerialDescriptor descriptor;
        public static final $serializer INSTANCE = new $serializer();

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        static {
            // Indices 0 (size) and 1 (shape) here must match the decode loop and mask bits.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("system", INSTANCE, 2);
            generatedDescriptor.addElement("size", false);
            generatedDescriptor.addElement("shape", false);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            Lazy[] lazySerializers = IconPack.System.lazySerializers;
            // Order must match the descriptor's elements.
            return new KSerializer[]{IntSerializer.INSTANCE, (KSerializer) lazySerializers[1].getValue()};
        }

        @Override
        public final IconPack.System deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            Lazy[] lazySerializers = IconPack.System.lazySerializers;
            ThemeSerializer iconShape = null;
            boolean reading = true;
            int seenMask = 0;
            int iconSizePercent = 0;
            // Elements may arrive in any order; -1 ends the structure.
            while (reading) {
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    iconSizePercent = compositeDecoder.decodeIntElement(serialDescriptor, 0);
                    seenMask |= 1;
                } else if (index == 1) {
                    // A repeated shape element is decoded with the earlier value passed in.
                    iconShape = (ThemeSerializer) compositeDecoder.decodeSerializableElement(serialDescriptor, 1, (KSerializer) lazySerializers[1].getValue(), iconShape);
                    seenMask |= 2;
                } else {
                    // Any index other than 0 or 1 aborts decoding.
                    throw new UnknownFieldException(index);
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            // Goes through the mask constructor so a missing element fails.
            return new IconPack.System(seenMask, iconSizePercent, iconShape);
        }

        public final void serialize(Encoder encoder, IconPack.System system) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            Lazy[] lazySerializers = IconPack.System.lazySerializers;
            // Both elements are always written, in index order.
            compositeEncoder.encodeIntElement(serialDescriptor, 0, system.iconSizePercent);
            compositeEncoder.encodeSerializableElement(serialDescriptor, 1, (KSerializer) lazySerializers[1].getValue(), system.iconShape);
            compositeEncoder.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            // Bridge for the untyped interface; any other type throws ClassCastException.
            serialize(encoder, (IconPack.System) obj);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}

/**
 * Icon pack chosen by a string identifier, plus icon size and shape. It is serialized under the
 * name "builtin" with elements id, size and shape.
 */
public static final class Niagara implements IconPack {
    @Override
    public int sizePercent() {
        return iconSizePercent;
    }

    @Override
    public ThemeSerializer shape() {
        return iconShape;
    }

    public final String identifier;
    public final int iconSizePercent;
    public final ThemeSerializer iconShape;
    public static final Companion Companion = new Companion();
    // Lazily created element serializers; only the shape element needs one.
    public static final Lazy[] lazySerializers = {null, null, LazyFactory.lazy(2, new ProviderFactory(28))};

    // Used by the serializer; all three elements are required.
    public Niagara(int seenMask, String identifier, int iconSizePercent, ThemeSerializer iconShape) {
        // Each element sets one bit (id 1, size 2, shape 4), so all three give 7. A mask of 5, for
        // example, means size was never read.
        if (7 != (seenMask & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 7, $serializer.INSTANCE.getDescriptor());
            // Reached only if the helper returns, so the fields are never assigned from incomplete
            // input.
            throw null;
        }
        this.identifier = identifier;
        this.iconSizePercent = iconSizePercent;
        this.iconShape = iconShape;
    }

    /**
     * Direct construction for code, with no presence check.
     */
    public Niagara(String identifier, int iconSizePercent, ThemeSerializer iconShape) {
        this.identifier = identifier;
        this.iconSizePercent = iconSizePercent;
        this.iconShape = iconShape;
    }

    public final int iconSizePercent() {
        return this.iconSizePercent;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IconPack.Niagara)) {
            return false;
        }
        IconPack.Niagara other = (IconPack.Niagara) obj;
        // The identifier is compared by value but the shape by reference identity.
        if (!SerializerUtils.areEqual(this.identifier, other.identifier) || this.iconSizePercent != other.iconSizePercent || this.iconShape != other.iconShape) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Must agree with equals, so it uses the same three fields. Example: identifier hash h and
        // size 100 give (h*31+100)*31 plus the shape hash. A null identifier or shape throws here.
        return this.iconShape.hashCode() + (((this.identifier.hashCode() * 31) + this.iconSizePercent) * 31);
    }

    public final ThemeSerializer iconShape() {
        return this.iconShape;
    }

    @Override
    public final String toString() {
        return "Niagara(identifier=" + this.identifier + ", iconSizePercent=" + this.iconSizePercent + ", iconShape=" + this.iconShape + ")";
    }

    public static final class $serializer implements GeneratedSerializer {
        private static final SerialDescriptor descriptor;
        public static final $serializer INSTANCE = new $serializer();

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        static {
            // Element order fixes the indices 0..2 that the decode loop and mask bits rely on. All
            // three are marked non-optional.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("builtin", INSTANCE, 3);
            generatedDescriptor.addElement("id", false);
            generatedDescriptor.addElement("size", false);
            generatedDescriptor.addElement("shape", false);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            Lazy[] lazySerializers = IconPack.Niagara.lazySerializers;
            // Must list serializers in the same order as the descriptor's elements.
            return new KSerializer[]{StringSerializer.INSTANCE, IntSerializer.INSTANCE, (KSerializer) lazySerializers[2].getValue()};
        }

        @Override
        public final IconPack.Niagara deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            Lazy[] lazySerializers = IconPack.Niagara.lazySerializers;
            String identifier = null;
            ThemeSerializer iconShape = null;
            boolean reading = true;
            int seenMask = 0;
            int iconSizePercent = 0;
            // Elements may arrive in any order; -1 ends the structure.
            while (reading) {
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    identifier = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                    seenMask |= 1;
                } else if (index == 1) {
                    iconSizePercent = compositeDecoder.decodeIntElement(serialDescriptor, 1);
                    seenMask |= 2;
                } else if (index == 2) {
                    // The shape decoded so far is passed as the previous value, so a repeated
                    // shape element is decoded on top of the earlier one.
                    iconShape = (ThemeSerializer) compositeDecoder.decodeSerializableElement(serialDescriptor, 2, (KSerializer) lazySerializers[2].getValue(), iconShape);
                    seenMask |= 4;
                } else {
                    // Any index outside 0..2 aborts decoding.
                    throw new UnknownFieldException(index);
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            // Goes through the mask constructor so a missing element fails instead of leaving null
            // or 0.
            return new IconPack.Niagara(seenMask, identifier, iconSizePercent, iconShape);
        }

        public final void serialize(Encoder encoder, IconPack.Niagara niagara) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            Lazy[] lazySerializers = IconPack.Niagara.lazySerializers;
            // All three elements are always written, in index order.
            compositeEncoder.encodeStringElement(serialDescriptor, 0, niagara.identifier);
            compositeEncoder.encodeIntElement(serialDescriptor, 1, niagara.iconSizePercent);
            compositeEncoder.encodeSerializableElement(serialDescriptor, 2, (KSerializer) lazySerializers[2].getValue(), niagara.iconShape);
            compositeEncoder.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            // Bridge for the untyped interface; any other type throws ClassCastException.
            serialize(encoder, (IconPack.Niagara) obj);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}

/**
 * An icon pack taken from another package, with a size percentage and an icon shape. It is
 * serialized as "external" with elements package, size and shape.
 */
public static final class External implements IconPack {
    @Override
    public int sizePercent() {
        return iconSizePercent;
    }

    @Override
    public ThemeSerializer shape() {
        return iconShape;
    }

    public static final Companion Companion = new Companion();
    // only the shape element needs a lazily created serializer
    public static final Lazy[] lazySerializers = {null, null,
            LazyFactory.createLazy(2, new ProviderFactory(27))};
    public final String packageName;
    public final int iconSizePercent;
    public final ThemeSerializer iconShape;

    /**
     * Used by the deserializer. Bit 1 marks package, bit 2 size and bit 4 shape, and all three (7)
     * must be present.
     */
    public External(int seen, String packageName, int iconSizePercent, ThemeSerializer iconShape) {
        // all three fields are required
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.packageName = packageName;
        // There is no range check, so any decoded int is kept as the percentage.
        this.iconSizePercent = iconSizePercent;
        this.iconShape = iconShape;
    }

    public External(String packageName, int iconSizePercent, ThemeSerializer iconShape) {
        this.packageName = packageName;
        this.iconSizePercent = iconSizePercent;
        this.iconShape = iconShape;
    }

    public final int getIconSizePercent() {
        return iconSizePercent;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof IconPack.External)) {
            return false;
        } else {
            IconPack.External pack = (IconPack.External) object;
            if (!Intrinsics.areEqual(packageName, pack.packageName)) {
                return false;
            } else if (iconSizePercent != pack.iconSizePercent) {
                return false;
            } else {
                // Shapes are compared by reference. Two distinct shape objects that are otherwise
                // alike make the packs unequal.
                return iconShape == pack.iconShape;
            }
        }
    }

    @Override
    public final int hashCode() {
        // The usual 31-multiplier combination. Field order affects the result, e.g. swapping size
        // and shape changes the hash.
        int result = packageName.hashCode();
        result = result * 31 + iconSizePercent;
        result = result * 31 + iconShape.hashCode();
        return result;
    }

    public final ThemeSerializer getIconShape() {
        return iconShape;
    }

    @Override
    public final String toString() {
        return "External(packageName=" + packageName + ", iconSizePercent=" + iconSizePercent + ", iconShape=" + iconShape + ")";
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("external", INSTANCE, 3);
            generatedDescriptor.addElement("package", false);
            generatedDescriptor.addElement("size", false);
            generatedDescriptor.addElement("shape", false);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            Lazy[] serializers = IconPack.External.lazySerializers;
            // Index order must match the descriptor: string, int, then the lazily created shape
            // serializer.
            return new KSerializer[]{StringSerializer.INSTANCE, IntSerializer.INSTANCE, (KSerializer) serializers[2].getValue()};
        }

        @Override
        public IconPack.External deserialize(Decoder decoder) {
            // Returns the same static descriptor that the File and Niagara serializers read
            // directly.
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder decoderBeginStructure = decoder.beginStructure(serialDescriptor);
            Lazy[] serializers = IconPack.External.lazySerializers;
            String packageName = null;
            int iconSizePercent = 0;
            ThemeSerializer iconShape = null;
            boolean shouldContinue = true;
            int seen = 0;

            // Elements may arrive in any order until -1. A repeated index overwrites the earlier
            // value, and indices above 2 throw.
            while (shouldContinue) {
                int index = decoderBeginStructure.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    shouldContinue = false;
                } else if (index == 0) {
                    packageName = decoderBeginStructure.decodeStringElement(serialDescriptor, 0);
                    seen |= 1;
                } else if (index == 1) {
                    iconSizePercent = decoderBeginStructure.decodeIntElement(serialDescriptor, 1);
                    seen |= 2;
                } else {
                    if (index != 2) {
                        throw new UnknownFieldException(index);
                    }

                    // The current shape is passed as the previous value of a repeated shape
                    // element.
                    iconShape = (ThemeSerializer) decoderBeginStructure.decodeSerializableElement(serialDescriptor, 2, (KSerializer) serializers[2].getValue(), iconShape);
                    seen |= 4;
                }
            }

            decoderBeginStructure.endStructure(serialDescriptor);
            // Missing elements are reported only here, after endStructure.
            return new IconPack.External(seen, packageName, iconSizePercent, iconShape);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public void serialize(Encoder encoder, IconPack.External value) {
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            Lazy[] serializers = IconPack.External.lazySerializers;
            output.encodeStringElement(serialDescriptor, 0, value.packageName);
            // This int method takes the index first and the descriptor last, unlike the string and
            // serializable calls around it.
            output.encodeIntElement(serialDescriptor, 1, value.iconSizePercent);
            // Encodes with the same lazy serializer used for decoding, so both directions agree on
            // the shape format.
            output.encodeSerializableElement(serialDescriptor, 2, (KSerializer) serializers[2].getValue(), value.iconShape);
            output.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (IconPack.External) value);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}

    }

    /** A shared theme's font: one of the app's own fonts or a font file carried in the theme. */
    public sealed interface Font permits Font.File, Font.Niagara {
/**
 * A shared-theme font whose file bytes travel inline. It is serialized as "file" with elements
 * name, data and hybrid, at indices 0, 1 and 2.
 */
public static final class File implements Font {
    public static final Companion Companion = new Companion();
    public final String fontName;
    public final byte[] fontData;
    public final boolean hybridMode;

    /**
     * Used by the deserializer. In seen, bit 1 marks name, bit 2 data and bit 4 hybrid. Only 7
     * passes, so seen = 5 (data absent) is reported through throwMissingFields.
     */
    public File(int seen, String fontName, byte[] fontData, boolean hybridMode) {
        // all three fields are required
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.fontName = fontName;
        this.fontData = fontData;
        this.hybridMode = hybridMode;
    }

    /**
     * Direct construction with no presence check. Parameter order (name, hybrid, data) differs
     * from field and element order, so match arguments by type.
     */
    public File(String fontName, boolean hybridMode, byte[] fontData) {
        this.fontName = fontName;
        this.fontData = fontData;
        this.hybridMode = hybridMode;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Exact-class match rather than instanceof. Since the class is final, both give the same
        // result.
        Class otherClass = object != null ? object.getClass() : null;
        if (!Font.File.class.equals(otherClass)) {
            return false;
        }
        Font.File file = (Font.File) object;
        if (hybridMode != file.hybridMode) {
            return false;
        }
        if (!Intrinsics.areEqual(fontName, file.fontName)) {
            return false;
        }
        // byte[] equality is by reference, so contents are compared. Arrays.equals also treats two
        // null arrays as equal.
        if (!Arrays.equals(fontData, file.fontData)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        int result = (hybridMode ? 1231 : 1237) * 31;
        int combined = HashUtil.combine(fontName, result, 31);
        // Content-based hash, consistent with the Arrays.equals check in equals. A null array
        // hashes to 0.
        return Arrays.hashCode(fontData) + combined;
    }

    @Override
    public final String toString() {
        // Lists every byte, so the text grows with the size of the font file.
        String dataText = Arrays.toString(fontData);
        return StringConcat.builder("File(fontName=", fontName, ", fontData=", dataText,
                ", hybridMode=").append(hybridMode).append(")").toString();
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // Element order here fixes the indices used by childSerializers, deserialize,
            // serialize and the seen bits. Reordering any one of them means reordering all.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("file", INSTANCE, 3);
            generatedDescriptor.addElement("name", false);
            generatedDescriptor.addElement("data", false);
            // This annotation sits between "data" and "hybrid". Keep it in that position when
            // adding elements.
            generatedDescriptor.pushAnnotation(new SerialAnnotation());
            generatedDescriptor.addElement("hybrid", false);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            // Must stay in descriptor index order: string, bytes, boolean.
            return new KSerializer[]{StringSerializer.INSTANCE, ByteArraySerializer.INSTANCE, BooleanSerializer.INSTANCE};
        }

        @Override
        public Font.File deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder decoderBeginStructure = decoder.beginStructure(serialDescriptor);
            String fontName = null;
            byte[] fontData = null;
            boolean hybridMode = false;
            int seen = 0;
            boolean shouldContinue = true;
            // Elements may arrive in any order until -1 ends the structure. A repeated index
            // overwrites the earlier value, and any index above 2 throws UnknownFieldException.
            while (shouldContinue) {
                int index = decoderBeginStructure.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    shouldContinue = false;
                    continue;
                }
                if (index == 0) {
                    fontName = decoderBeginStructure.decodeStringElement(serialDescriptor, 0);
                    seen |= 1;
                } else if (index == 1) {
                    // The current array is passed as the previous value of a repeated data
                    // element.
                    fontData = (byte[]) decoderBeginStructure.decodeSerializableElement(serialDescriptor, 1, ByteArraySerializer.INSTANCE, fontData);
                    seen |= 2;
                } else {
                    if (index != 2) {
                        throw new UnknownFieldException(index);
                    }
                    hybridMode = decoderBeginStructure.decodeBooleanElement(serialDescriptor, 2);
                    seen |= 4;
                }
            }
            decoderBeginStructure.endStructure(serialDescriptor);
            // Missing elements are detected only here, after the whole structure has been read.
            return new Font.File(seen, fontName, fontData, hybridMode);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public void serialize(Encoder encoder, Font.File value) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            // Always writes all three elements, in index order.
            output.encodeStringElement(serialDescriptor, 0, value.fontName);
            output.encodeSerializableElement(serialDescriptor, 1, ByteArraySerializer.INSTANCE, value.fontData);
            output.encodeBooleanElement(serialDescriptor, 2, value.hybridMode);
            output.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (Font.File) value);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}

/**
 * A font referenced only by id. It is serialized as "builtin" with a single element, "id", at
 * index 0.
 */
public static final class Niagara implements Font {
    public static final Companion Companion = new Companion();
    public final String fontId;

    public Niagara(String fontId) {
        this.fontId = fontId;
    }

    /**
     * Used by the deserializer. Bit 1 of seen marks the id, and anything without it goes to
     * throwMissingFields. Unlike File, seen comes last in the parameter list here.
     */
    public Niagara(String fontId, int seen) {
        // the id field is required
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.fontId = fontId;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Uses instanceof where File compares exact classes. Because this class is final, the
        // outcome is the same.
        if (!(object instanceof Font.Niagara)) {
            return false;
        }
        Font.Niagara niagara = (Font.Niagara) object;
        if (!Intrinsics.areEqual(fontId, niagara.fontId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return fontId.hashCode();
    }

    @Override
    public final String toString() {
        return StringConcat.concat("Niagara(fontId=", fontId, ")");
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("builtin", INSTANCE, 1);
            generatedDescriptor.addElement("id", false);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            return new KSerializer[]{StringSerializer.INSTANCE};
        }

        @Override
        public Font.Niagara deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder decoderBeginStructure = decoder.beginStructure(serialDescriptor);
            String fontId = null;
            int seen = 0;
            boolean shouldContinue = true;
            // Reads until -1. A repeated id keeps the last value decoded.
            while (shouldContinue) {
                int index = decoderBeginStructure.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    shouldContinue = false;
                    continue;
                }
                // Index 0 is the only element, so any other index throws.
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }
                fontId = decoderBeginStructure.decodeStringElement(serialDescriptor, 0);
                // Plain assignment is enough because there is only one bit to set.
                seen = 1;
            }
            decoderBeginStructure.endStructure(serialDescriptor);
            // A structure with no id leaves seen at 0, which the constructor rejects.
            return new Font.Niagara(fontId, seen);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public void serialize(Encoder encoder, Font.Niagara value) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            // Always writes the id, even when it is an empty string.
            output.encodeStringElement(serialDescriptor, 0, value.fontId);
            output.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (Font.Niagara) value);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}

    }
}
