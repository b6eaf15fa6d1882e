/*
 * Holds five string values that describe an install referrer and converts them to and from
 * kotlinx.serialization structures. The nested $serializer singleton defines five elements. It
 * reads them in whatever order the decoder reports and records each one it sees as a bit in a
 * mask. It then hands that mask to the mask-taking constructor, which rejects missing required
 * elements and sets referrerSource to "service" when its element was absent. Serialization writes
 * all five elements in index order, Companion.serializer returns that same singleton, and equals,
 * hashCode and toString cover all five fields.
 */
package dralalio.launcher.backend.analytics.singular.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import app.launcher.HashUtil;
import kotlinx.serialization.internal.PluginExceptionsKt;
import common.StringHelper;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class SingularInstallReferrer {
    public static final Companion Companion = new Companion();
    public final String installBeginTimestampSeconds;
    public final String referrer;
    public final String clickTimestampSeconds;
    /**
     * Holds "service" when the object is built by the four-argument constructor, or when it is
     * decoded without a referrer_source element.
     */
    public final String referrerSource;
    public final String currentDeviceTime;

    /**
     * Called by deserialize; bit n of seenMask is set when element n was decoded, following the
     * descriptor's element order.
     */
    public SingularInstallReferrer(int seenMask, String installBeginTimestampSeconds, String referrer,
            String clickTimestampSeconds, String referrerSource, String currentDeviceTime) {
        // All fields except referrer_source (bit 3) are required
        if (23 != (seenMask & 0x17)) {
            // The mask 0x17 keeps bits 0, 1, 2 and 4, so a mask of 0x0F (current_device_time
            // absent) gives 0x07, not 23, and this throws a missing-field error built from the
            // descriptor.
            PluginExceptionsKt.throwMissingFieldException(seenMask, 23, $serializer.INSTANCE.getDescriptor());
            // The helper above throws, so this line is never reached; it ends the path without
            // assigning the final fields.
            throw null;
        }
        this.installBeginTimestampSeconds = installBeginTimestampSeconds;
        this.referrer = referrer;
        this.clickTimestampSeconds = clickTimestampSeconds;
        // Bit 3 is the optional referrer_source element; when it was not decoded the parameter is
        // still null, so the default is used instead.
        if ((seenMask & 8) == 0) {
            this.referrerSource = "service";
        } else {
            this.referrerSource = referrerSource;
        }
        this.currentDeviceTime = currentDeviceTime;
    }

    /**
     * Builds an instance directly and always sets referrerSource to "service"; no presence check
     * happens here.
     */
    public SingularInstallReferrer(String installBeginTimestampSeconds, String referrer, String clickTimestampSeconds,
            String currentDeviceTime) {
        this.installBeginTimestampSeconds = installBeginTimestampSeconds;
        this.referrer = referrer;
        this.clickTimestampSeconds = clickTimestampSeconds;
        referrerSource = "service";
        this.currentDeviceTime = currentDeviceTime;
    }

    @Override
    public final boolean equals(Object o) {
        // Compares all five fields with Intrinsics.areEqual, which treats two nulls as equal, so
        // two instances are equal exactly when every field matches.
        if (this == o) {
            return true;
        }
        if (!(o instanceof SingularInstallReferrer)) {
            return false;
        }
        SingularInstallReferrer other = (SingularInstallReferrer) o;
        if (!Intrinsics.areEqual(installBeginTimestampSeconds, other.installBeginTimestampSeconds)) {
            return false;
        }
        if (!Intrinsics.areEqual(referrer, other.referrer)) {
            return false;
        }
        if (!Intrinsics.areEqual(clickTimestampSeconds, other.clickTimestampSeconds)) {
            return false;
        }
        if (!Intrinsics.areEqual(referrerSource, other.referrerSource)) {
            return false;
        }
        if (!Intrinsics.areEqual(currentDeviceTime, other.currentDeviceTime)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Seeds the hash with installBeginTimestampSeconds' hash times 31, folds in referrer,
        // clickTimestampSeconds and referrerSource in turn through HashUtil.addHash with 31, and
        // adds currentDeviceTime's hash last, so every field that equals compares takes part.
        int installHash = installBeginTimestampSeconds.hashCode() * 31;
        int referrerHash = HashUtil.addHash(referrer, installHash, 31);
        int clickHash = HashUtil.addHash(clickTimestampSeconds, referrerHash, 31);
        int sourceHash = HashUtil.addHash(referrerSource, clickHash, 31);
        return currentDeviceTime.hashCode() + sourceHash;
    }

    @Override
    public final String toString() {
        // Fields appear in declaration order; the builder, the last value and the closing
        // parenthesis are passed together to StringHelper.appendAndBuild.
        return StringHelper.appendAndBuild(new StringBuilder("SingularInstallReferrer(installBeginTimestampSeconds=")
                .append(installBeginTimestampSeconds).append(", referrer=").append(referrer)
                .append(", clickTimestampSeconds=").append(clickTimestampSeconds).append(", referrerSource=")
                .append(referrerSource).append(", currentDeviceTime="), currentDeviceTime, ')');
    }

    /**
     * A stateless singleton whose descriptor is built once, in the static block.
     */
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // Element indices 0 to 4 follow the addElement order below, and deserialize, serialize
            // and the constructor's mask bits all depend on it, so reordering these lines changes
            // all three.
            PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor(
                    "dralalio.launcher.backend.analytics.singular.model.SingularInstallReferrer", INSTANCE, 5);
            generated.addElement("installBeginTimestampSeconds", false);
            generated.addElement("referrer", false);
            generated.addElement("clickTimestampSeconds", false);
            // Two elements use snake_case serial names, so their encoded keys differ from the Java
            // field names; the true flag makes referrer_source optional, which is why bit 3 is
            // left out of the required mask.
            generated.addElement("referrer_source", true);
            generated.addElement("current_device_time", false);
            descriptor = generated;
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            // Supplies one serializer per element in index order; all five elements are strings.
            KSerializer[] serializers = new KSerializer[5];
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            serializers[0] = stringSerializer;
            serializers[1] = stringSerializer;
            serializers[2] = stringSerializer;
            serializers[3] = stringSerializer;
            serializers[4] = stringSerializer;
            return serializers;
        }

        @Override
        public final SingularInstallReferrer deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            String installBeginTimestampSeconds = null;
            String referrer = null;
            String clickTimestampSeconds = null;
            String referrerSource = null;
            String currentDeviceTime = null;
            // Loops until decodeElementIndex returns -1, meaning no elements remain; elements may
            // arrive in any order, and a repeated element overwrites the earlier value while its
            // bit stays set.
            int running = 1;
            int seenMask = 0;
            while (running != 0) {
                int index = input.decodeElementIndex(descriptor);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                if (index != 3) {
                                    if (index != 4) {
                                        // Any index outside 0 to 4 is an element this descriptor
                                        // does not define.
                                        throw new UnknownFieldException(index);
                                    }
                                    currentDeviceTime = input.decodeStringElement(descriptor, 4);
                                    seenMask |= 0x10;
                                    continue;
                                }
                                referrerSource = input.decodeStringElement(descriptor, 3);
                                seenMask |= 8;
                                continue;
                            }
                            clickTimestampSeconds = input.decodeStringElement(descriptor, 2);
                            seenMask |= 4;
                            continue;
                        }
                        referrer = input.decodeStringElement(descriptor, 1);
                        seenMask |= 2;
                        continue;
                    }
                    installBeginTimestampSeconds = input.decodeStringElement(descriptor, 0);
                    seenMask |= 1;
                    continue;
                }
                running = 0;
            }
            input.endStructure(descriptor);
            // The missing-element check and the referrerSource default are applied in this
            // constructor, not in the loop.
            return new SingularInstallReferrer(seenMask, installBeginTimestampSeconds, referrer, clickTimestampSeconds,
                    referrerSource, currentDeviceTime);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Writes every element, including referrerSource when it holds the "service" default, so
         * the output always carries five keys.
         */
        public final void serialize(Encoder encoder, SingularInstallReferrer referrer) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            output.encodeStringElement(descriptor, 0, referrer.installBeginTimestampSeconds);
            output.encodeStringElement(descriptor, 1, referrer.referrer);
            output.encodeStringElement(descriptor, 2, referrer.clickTimestampSeconds);
            output.encodeStringElement(descriptor, 3, referrer.referrerSource);
            output.encodeStringElement(descriptor, 4, referrer.currentDeviceTime);
            output.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (SingularInstallReferrer) o);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // The class has no type parameters, so there are no argument serializers to report.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {
        /**
         * Returns the shared singleton rather than creating a serializer.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
