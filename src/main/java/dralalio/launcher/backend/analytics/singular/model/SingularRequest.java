/*
 * Pairs a payload of a caller-chosen Payload subtype with a SingularRequestContext and converts
 * the pair to and from kotlinx.serialization structures. Because the payload type varies,
 * Companion.serializer takes the payload's serializer and builds a new $serializer around it. That
 * serializer writes the payload at element 0 with the supplied serializer and the context at
 * element 1 with SingularRequestContext's own serializer. Decoding records the elements it sees in
 * a two-bit mask and passes it to the mask-taking constructor, which requires both. The static
 * DESCRIPTOR repeats the serializer's name and elements, and within this class it is used only for
 * that constructor's missing-field error.
 */
package dralalio.launcher.backend.analytics.singular.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import common.Payload;
import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class SingularRequest<T extends Payload> {
    public static final Companion Companion = new Companion();
    public static final PluginGeneratedSerialDescriptor DESCRIPTOR;
    public final Payload payload;
    public final SingularRequestContext context;

    static {
        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor(
                "dralalio.launcher.backend.analytics.singular.model.SingularRequest", null, 2);
        generated.addElement("payload", false);
        generated.addElement("context", false);
        DESCRIPTOR = generated;
    }

    /**
     * Bit 0 is payload and bit 1 is context; a mask of 1 (context absent) gives 1 & 3 = 1, not 3,
     * so this throws using DESCRIPTOR.
     */
    public SingularRequest(int seenMask, Payload payload, SingularRequestContext context) {
        // Both payload and context are required
        if (3 != (seenMask & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 3, DESCRIPTOR);
            // The helper above throws, so this line is never reached; it ends the path without
            // assigning the final fields.
            throw null;
        }
        this.payload = payload;
        this.context = context;
    }

    /**
     * Performs no presence check; the caller supplies both values.
     */
    public SingularRequest(Payload payload, SingularRequestContext context) {
        this.payload = payload;
        this.context = context;
    }

    @Override
    public final boolean equals(Object o) {
        // Compares payload and context with Intrinsics.areEqual; the type argument is not stored,
        // so it plays no part in equality.
        if (this == o) {
            return true;
        }
        if (!(o instanceof SingularRequest)) {
            return false;
        }
        SingularRequest request = (SingularRequest) o;
        if (!Intrinsics.areEqual(payload, request.payload)) {
            return false;
        }
        if (!Intrinsics.areEqual(context, request.context)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Multiplies the payload hash by 31 and adds the context hash, so both fields that equals
        // compares take part.
        int payloadHash = payload.hashCode() * 31;
        return context.hashCode() + payloadHash;
    }

    @Override
    public final String toString() {
        return "SingularRequest(payload=" + payload + ", context=" + context + ")";
    }

    /**
     * Unlike SingularInstallReferrer's serializer, this is not a singleton: each instance carries
     * its own descriptor and the payload serializer it was built with.
     */
    public static final class $serializer<T extends Payload> implements GeneratedSerializer {
        private final SerialDescriptor descriptor;
        private KSerializer typeSerial0;

        private $serializer() {
            PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor(
                    "dralalio.launcher.backend.analytics.singular.model.SingularRequest", this, 2);
            generated.addElement("payload", false);
            generated.addElement("context", false);
            descriptor = generated;
        }

        /**
         * The public entry point; the chained private constructor builds the descriptor before
         * typeSerial0 is stored.
         */
        public $serializer(KSerializer typeSerial0) {
            this();
            this.typeSerial0 = typeSerial0;
        }

        private final KSerializer getTypeSerial0() {
            return typeSerial0;
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Element 0 uses whichever payload serializer was supplied, so the payload's encoded
            // shape depends on the caller's choice.
            return new KSerializer[]{typeSerial0, SingularRequestContext.$serializer.INSTANCE};
        }

        @Override
        public final SingularRequest<T> deserialize(Decoder decoder) {
            SerialDescriptor descriptor = this.descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            Payload payload = null;
            SingularRequestContext context = null;
            int running = 1;
            int seenMask = 0;
            // Reads until decodeElementIndex returns -1; index 0 goes through typeSerial0, index 1
            // goes through the context serializer, and any other index throws.
            while (running != 0) {
                int index = input.decodeElementIndex(descriptor);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            throw new UnknownFieldException(index);
                        }
                        context = (SingularRequestContext) input.decodeSerializableElement(descriptor, 1,
                                SingularRequestContext.$serializer.INSTANCE, context);
                        seenMask |= 2;
                        continue;
                    }
                    // Passes the value decoded so far as the previous value, which the decoder may
                    // use if the same key appears twice.
                    payload = (Payload) input.decodeSerializableElement(descriptor, 0, (KSerializer) typeSerial0,
                            payload);
                    seenMask |= 1;
                    continue;
                }
                running = 0;
            }
            input.endStructure(descriptor);
            // The constructor, not this loop, rejects input that lacks either element.
            return new SingularRequest<>(seenMask, payload, context);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, SingularRequest<T> request) {
            SerialDescriptor descriptor = this.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            KSerializer typeSerial0 = this.typeSerial0;
            Companion companion = SingularRequest.Companion;
            output.encodeSerializableElement(descriptor, 0, (KSerializer) typeSerial0, request.payload);
            output.encodeSerializableElement(descriptor, 1, SingularRequestContext.$serializer.INSTANCE,
                    request.context);
            output.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (SingularRequest) o);
        }

        @Override
        public final KSerializer[] typeParametersSerializers() {
            // Reports the payload serializer as the only type-argument serializer.
            return new KSerializer[]{typeSerial0};
        }
    }

    public static final class Companion {
        /**
         * Returns a new serializer on each call; pass the serializer for the concrete Payload
         * subtype used as T.
         */
        public final <T> KSerializer serializer(KSerializer typeSerial0) {
            return new $serializer<>(typeSerial0);
        }
    }
}
