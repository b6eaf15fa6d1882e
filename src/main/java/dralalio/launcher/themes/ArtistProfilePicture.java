/*
 * Wraps one WallpaperSource as an artist's profile picture and carries its kotlinx.serialization
 * support. The nested $serializer writes and reads a structure with a single required element,
 * "resource", at index 0. The element's serializer comes from the lazily built childSerializers
 * array, which encoding and decoding share. Decoding collects the element together with a bit mask
 * of what was read, then passes both to the two-argument constructor, which rejects input that
 * lacks the element. Factory hands out the single serializer instance.
 */
package dralalio.launcher.themes;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlin.Lazy;
import app.launcher.LazyFactory;
import app.launcher.RemoteWallpaper;
import common.SerializerInitializer;
import app.launcher.WallpaperSource;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

/**
 * Holds the resource that renders an artist's profile picture.
 */
public final class ArtistProfilePicture {
    public static final Factory Factory = new Factory(0);
    /**
     * The element serializer is created only when a serializer first asks for it. Slot 0 must line
     * up with element index 0 of the descriptor.
     */
    public static final Lazy[] childSerializers = {LazyFactory.create(2,
            new SerializerInitializer(4))};
    public final WallpaperSource resource;

    /**
     * Called from deserialize. Bit 0 of seenFields records whether "resource" was read. For
     * example, seenFields 0 gives 0 & 1 = 0, so a missing-field exception naming this descriptor
     * is raised, while seenFields 1 passes the check.
     */
    public ArtistProfilePicture(int seenFields, WallpaperSource resource) {
        if (1 != (seenFields & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.resource = resource;
    }

    /**
     * Builds a picture directly from a remote wallpaper, with no field check.
     */
    public ArtistProfilePicture(RemoteWallpaper resource) {
        this.resource = resource;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ArtistProfilePicture)) {
            return false;
        }
        ArtistProfilePicture picture = (ArtistProfilePicture) o;
        // Equality rests on resource alone, compared with a null-tolerant check.
        if (!Intrinsics.areEqual(resource, picture.resource)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Matches equals, since both look only at resource.
        return resource.hashCode();
    }

    @Override
    public final String toString() {
        return "ArtistProfilePicture(resource=" + resource + ")";
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // The serial name and element count fixed here are what encoders and decoders see.
            // Adding "resource" with optional false makes it required, which the constructor's bit
            // check enforces.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("dralalio.launcher.themes.ArtistProfilePicture", INSTANCE, 1);
            generatedDescriptor.addElement("resource", false);
            descriptor = generatedDescriptor;
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            // Reads the same lazy slot that serialize and deserialize use, so all three agree on
            // the element serializer.
            return new KSerializer[]{(KSerializer) ArtistProfilePicture.childSerializers[0].getValue()};
        }

        @Override
        public final ArtistProfilePicture deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            Lazy[] serializers = ArtistProfilePicture.childSerializers;
            WallpaperSource resource = null;
            // Stays 1 until the decoder reports the end of the structure by returning -1.
            int reading = 1;
            int seenFields = 0;
            while (reading != 0) {
                int index = composite.decodeElementIndex(descriptor);
                if (index != -1) {
                    // Index 0 is the only element. Any other index is unknown to this descriptor
                    // and aborts decoding.
                    if (index != 0) {
                        throw new UnknownFieldException(index);
                    }
                    // The value read so far is passed as the previous value, so a repeated element
                    // reaches the element serializer with the earlier result.
                    resource = (WallpaperSource) composite.decodeSerializableElement(descriptor, 0, (KSerializer) serializers[0].getValue(),
                            resource);
                    seenFields = 1;
                    continue;
                }
                reading = 0;
            }
            // Closes the structure before the object is built, so the decoder finishes reading it
            // before the constructor can throw.
            composite.endStructure(descriptor);
            return new ArtistProfilePicture(seenFields, resource);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, ArtistProfilePicture picture) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder composite = encoder.beginStructure(descriptor);
            // Writes resource at index 0 with the same lazily created serializer the decoder uses.
            composite.encodeSerializableElement(descriptor, 0, (KSerializer) ArtistProfilePicture.childSerializers[0].getValue(),
                    picture.resource);
            composite.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (ArtistProfilePicture) o);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // The class has no type parameters, so no serializers are needed for them.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Factory {
        private Factory() {}

        public Factory(int i) {
            this();
        }

        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
