/*
 * Wraps one WallpaperSource as an artist's signature and supplies the serializer that turns it
 * into a one-element structure and back. Encoding writes "resource" at index 0. Decoding reads
 * elements until the decoder signals the end and records whether index 0 appeared. The result then
 * goes through the checking constructor, which fails when the element was absent. Both directions
 * take the element serializer from the shared lazy childSerializers slot, and Factory returns the
 * single $serializer instance.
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
 * Holds the resource that renders an artist's signature.
 */
public final class ArtistSignature {
    public static final Factory Factory = new Factory(0);
    /**
     * Created on first access rather than at class load. Its position 0 corresponds to the only
     * descriptor element.
     */
    public static final Lazy[] childSerializers = {LazyFactory.create(2,
            new SerializerInitializer(5))};
    public final WallpaperSource resource;

    /**
     * Decoding entry point: seenFields must have bit 0 set. A value of 0 means "resource" never
     * arrived, and the library's missing-field exception is thrown with this descriptor.
     */
    public ArtistSignature(int seenFields, WallpaperSource resource) {
        if (1 != (seenFields & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.resource = resource;
    }

    /**
     * Direct construction from a remote wallpaper skips the presence check.
     */
    public ArtistSignature(RemoteWallpaper resource) {
        this.resource = resource;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ArtistSignature)) {
            return false;
        }
        ArtistSignature signature = (ArtistSignature) o;
        // Only resource decides equality, and a null on either side is handled by the comparison
        // helper.
        if (!Intrinsics.areEqual(resource, signature.resource)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the same single field as equals, so equal signatures hash alike.
        return resource.hashCode();
    }

    @Override
    public final String toString() {
        return "ArtistSignature(resource=" + resource + ")";
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // One element named "resource", marked not optional. The serial name given here is
            // what the format records for this structure.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("dralalio.launcher.themes.ArtistSignature", INSTANCE, 1);
            generatedDescriptor.addElement("resource", false);
            descriptor = generatedDescriptor;
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            // Same lazy slot as the encode and decode paths, so the reported child serializer
            // matches the one actually used.
            return new KSerializer[]{(KSerializer) ArtistSignature.childSerializers[0].getValue()};
        }

        @Override
        public final ArtistSignature deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            Lazy[] serializers = ArtistSignature.childSerializers;
            WallpaperSource resource = null;
            // The loop runs until decodeElementIndex returns -1, which marks the end of the
            // structure.
            int reading = 1;
            int seenFields = 0;
            while (reading != 0) {
                int index = composite.decodeElementIndex(descriptor);
                if (index != -1) {
                    // Anything other than index 0 is an element this structure does not declare,
                    // so decoding stops with an exception.
                    if (index != 0) {
                        throw new UnknownFieldException(index);
                    }
                    // The current value goes in as the previous one, letting the element
                    // serializer see an earlier read if the element repeats.
                    resource = (WallpaperSource) composite.decodeSerializableElement(descriptor, 0, (KSerializer) serializers[0].getValue(),
                            resource);
                    seenFields = 1;
                    continue;
                }
                reading = 0;
            }
            // The structure is closed first, then the presence mask is checked by the constructor.
            composite.endStructure(descriptor);
            return new ArtistSignature(seenFields, resource);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, ArtistSignature signature) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder composite = encoder.beginStructure(descriptor);
            // Always writes the single element at index 0 through the shared lazy serializer.
            composite.encodeSerializableElement(descriptor, 0, (KSerializer) ArtistSignature.childSerializers[0].getValue(),
                    signature.resource);
            composite.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (ArtistSignature) o);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // No type parameters, hence the empty serializer array.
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
