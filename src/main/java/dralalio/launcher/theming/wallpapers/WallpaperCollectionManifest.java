/*
 * Models a wallpaper collection manifest, made of an update stamp and a wallpaper list, together
 * with a kotlinx.serialization serializer that maps these fields to element indices 0 and 1.
 * Decoding reads elements in whatever order the decoder reports and records each one seen as a
 * bit. It then passes that mask to the constructor, which refuses to build unless both bits are
 * set. The list serializer is created lazily and shared through the static childSerializers array.
 */
package dralalio.launcher.theming.wallpapers;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import app.launcher.LazyFactory;
import app.launcher.LazyInitializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlin.Lazy;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.LongSerializer;

public final class WallpaperCollectionManifest {
    public static final Companion Companion = new Companion();
    /**
     * Slot 0 stays null because updated uses LongSerializer directly; slot 1, the list serializer,
     * is built on its first getValue.
     */
    public static final Lazy[] childSerializers = {null,
            LazyFactory.create(2, new LazyInitializer(9))};
    public final long updated;
    public final List wallpapers;

    /**
     * seenFields is the bitmask filled in by deserialize: bit 1 for updated and bit 2 for
     * wallpapers.
     */
    public WallpaperCollectionManifest(int seenFields, long updated, List wallpapers) {
        // Both fields are required
        if (3 != (seenFields & 3)) {
            // The helper throws a missing-field error that names the absent elements from the
            // descriptor; for seenFields = 1, that element is wallpapers.
            PluginExceptionsKt.throwMissingFieldException(seenFields, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.updated = updated;
        this.wallpapers = wallpapers;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WallpaperCollectionManifest)) {
            return false;
        }
        WallpaperCollectionManifest manifest = (WallpaperCollectionManifest) o;
        if (updated != manifest.updated) {
            return false;
        }
        if (!Intrinsics.areEqual(wallpapers, manifest.wallpapers)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long updated = this.updated;
        // Folds the 64-bit stamp into an int the way Long.hashCode does, multiplies it by 31 and
        // adds the list hash, using the same two fields that equals compares.
        return wallpapers.hashCode() + (int) (updated ^ updated >>> 32) * 31;
    }

    @Override
    public final String toString() {
        return "WallpaperCollectionManifest(updated=" + updated + ", wallpapers=" + wallpapers + ")";
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // The order of these elements fixes their indices, which must match those that
            // decodeElementIndex returns and that serialize writes.
            PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("dralalio.launcher.theming.wallpapers.WallpaperCollectionManifest", INSTANCE,
                    2);
            generated.addElement("updated", false);
            generated.addElement("wallpapers", false);
            descriptor = generated;
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            Lazy[] lazies = WallpaperCollectionManifest.childSerializers;
            // Must follow the descriptor order: the long at index 0 and the lazily built list
            // serializer at index 1.
            return new KSerializer[]{LongSerializer.INSTANCE, (KSerializer) lazies[1].getValue()};
        }

        @Override
        public final WallpaperCollectionManifest deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            Lazy[] lazies = WallpaperCollectionManifest.childSerializers;
            long updated = 0L;
            List wallpapers = null;
            int reading = 1;
            int seenFields = 0;
            // Loops until the decoder returns -1, its end-of-structure signal; any other index
            // besides 0 or 1 raises UnknownFieldException.
            while (reading != 0) {
                int index = composite.decodeElementIndex(descriptor);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            throw new UnknownFieldException(index);
                        }
                        // The previous value is passed along so that the list serializer can
                        // decide what to do with a repeated element; every hit sets bit 2.
                        wallpapers = (List) composite.decodeSerializableElement(descriptor, 1, (KSerializer) lazies[1].getValue(), wallpapers);
                        seenFields |= 2;
                        continue;
                    }
                    updated = composite.decodeLongElement(descriptor, 0);
                    seenFields |= 1;
                    continue;
                }
                reading = 0;
            }
            // Ends the structure before the object is built, so each beginStructure has a matching
            // end; missing fields are then caught by the constructor's mask check.
            composite.endStructure(descriptor);
            return new WallpaperCollectionManifest(seenFields, updated, wallpapers);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, WallpaperCollectionManifest manifest) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder composite = encoder.beginStructure(descriptor);
            Lazy[] lazies = WallpaperCollectionManifest.childSerializers;
            // Writes both elements in index order with nothing skipped, since the descriptor marks
            // neither one optional.
            composite.encodeLongElement(descriptor, 0, manifest.updated);
            composite.encodeSerializableElement(descriptor, 1, (KSerializer) lazies[1].getValue(), manifest.wallpapers);
            composite.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (WallpaperCollectionManifest) o);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // The manifest has no type parameters, so there are no parameter serializers to
            // return.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
