/*
 * Holds Play Store referrer data as a value object that kotlinx.serialization can write and read:
 * an install-begin time, a referrer string, a click time and a parameter map. The install-begin
 * time and the map are required. The string and the click time are optional: on read they fall
 * back to "" and 0 when absent, and on write they are omitted when equal to those values unless
 * the encoder asks for defaults. Deserialization records which elements arrived in a bit mask, and
 * the mask constructor checks the required bits and fills in the defaults. A second constructor
 * builds an instance directly from values.
 */
package dralalio.launcher.play_store;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import app.launcher.HashUtil;
import kotlin.Lazy;
import app.launcher.LazyFactory;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import app.launcher.ProviderFactory;
import kotlinx.serialization.internal.StringSerializer;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class ReferrerDetails {
    public static final Companion Companion = new Companion();

    /**
     * Only index 3, the map field, needs a lazily built serializer. The other slots stay null
     * because the longs and the string use fixed serializers in childSerializers.
     */
    public static final Lazy[] fieldSerializers = {
        null,
        null,
        null,
        LazyFactory.createLazy(2, new ProviderFactory(19))
    };

    /**
     * Referrer install begin timestamp in seconds.
     */
    public final long installBeginTimestampSeconds;

    /**
     * Referrer string.
     */
    public final String referrerString;

    /**
     * Referrer-click timestamp in seconds.
     */
    public final long clickTimestampSeconds;

    /**
     * Parameters parsed from the referrer string.
     */
    public final Map parameters;

    // Used by the deserializer; the bits of "seen" mark which fields were read.
    public ReferrerDetails(int seen, long installBeginTimestampSeconds, String referrerString, long clickTimestampSeconds, Map parameters) {
        super();
        // 0b1001 (9) selects bits 0 and 3, the required elements. For example, seen = 0b0111
        // (parameters missing) gives 0b0111 & 9 = 1, which is not 9, so it throws. seen = 0b1001
        // passes, and both optional fields take their defaults.
        if (9 != (seen & 0b1001)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 0b1001, $serializer.INSTANCE.getDescriptor());
            throw null;
        }

        this.installBeginTimestampSeconds = installBeginTimestampSeconds;
        // A clear bit 1 means the string was absent. Deserialize's local is still null then, so ""
        // is stored instead, matching the value serialize omits.
        if ((seen & 2) == 0) {
            this.referrerString = "";
        } else {
            this.referrerString = referrerString;
        }

        // A clear bit 2 stores 0L, the same value serialize skips, so an omitted click time reads
        // back unchanged.
        if ((seen & 4) == 0) {
            this.clickTimestampSeconds = 0L;
        } else {
            this.clickTimestampSeconds = clickTimestampSeconds;
        }

        this.parameters = parameters;
    }

    /**
     * Skips the mask check and applies no defaults, so the values are stored exactly as passed.
     */
    public ReferrerDetails(long installBeginTimestampSeconds, String referrerString, long clickTimestampSeconds, LinkedHashMap parameters) {
        this.installBeginTimestampSeconds = installBeginTimestampSeconds;
        this.referrerString = referrerString;
        this.clickTimestampSeconds = clickTimestampSeconds;
        this.parameters = parameters;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ReferrerDetails)) return false;
        ReferrerDetails that = (ReferrerDetails) other;
        return this.installBeginTimestampSeconds == that.installBeginTimestampSeconds
                && Intrinsics.areEqual(this.referrerString, that.referrerString)
                && this.clickTimestampSeconds == that.clickTimestampSeconds
                && Intrinsics.areEqual(this.parameters, that.parameters);
    }

    @Override
    public final int hashCode() {
        long ts = installBeginTimestampSeconds;
        // Each long is folded to an int by XOR of its high and low halves, as Long.hashCode does.
        // For example, ts = 1 folds to 1, which is multiplied by 31 and passed with the referrer
        // string and 31 to HashUtil.combine.
        int result = HashUtil.combine(referrerString, (int) (ts ^ ts >>> 32) * 31, 31);
        long cts = clickTimestampSeconds;
        // Adds the folded click time to the combined value, multiplies by 31, then adds the map's
        // hash.
        return parameters.hashCode() + (result + (int) (cts ^ cts >>> 32)) * 31;
    }

    @Override
    public final String toString() {
        return "RD(ts=" + installBeginTimestampSeconds + ", rs=" + referrerString + ", cts=" + clickTimestampSeconds
                + ", pa=" + parameters + ")";
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;

        private static final SerialDescriptor descriptor;

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            // The array order must match descriptor indices 0 to 3: install time, string, click
            // time, map.
            return new KSerializer[]{LongSerializer.INSTANCE, StringSerializer.INSTANCE, LongSerializer.INSTANCE, (KSerializer) fieldSerializers[3].getValue()};
        }

        @Override
        public final ReferrerDetails deserialize(Decoder decoder) {
            SerialDescriptor desc = descriptor;
            CompositeDecoder dec = decoder.beginStructure(desc);

            int seen = 0;
            long installBeginTimestampSeconds = 0L;
            long clickTimestampSeconds = 0L;
            // The string and the map stay null unless read. The constructor replaces a null string
            // with "" when bit 1 is clear.
            String referrerString = null;
            Map parameters = null;

            boolean running = true;

            while (running) {
                int idx = dec.decodeElementIndex(desc);
                if (idx == -1) {
                    running = false;
                } else if (idx == 0) {
                    installBeginTimestampSeconds = dec.decodeLongElement(desc, 0);
                    seen |= 1;
                } else if (idx == 1) {
                    referrerString = dec.decodeStringElement(desc, 1);
                    seen |= 1 << 1;
                } else if (idx == 2) {
                    clickTimestampSeconds = dec.decodeLongElement(desc, 2);
                    seen |= 1 << 2;
                } else if (idx == 3) {
                    // The map read so far, if any, is passed as the previous value for this
                    // element.
                    KSerializer ser = (KSerializer) fieldSerializers[3].getValue();
                    parameters = (Map) dec.decodeSerializableElement(desc, 3, ser, parameters);
                    seen |= 1 << 3;
                } else {
                    throw new UnknownFieldException(idx);
                }
            }

            dec.endStructure(desc);
            return new ReferrerDetails(seen, installBeginTimestampSeconds, referrerString, clickTimestampSeconds, parameters);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, ReferrerDetails value) {
            SerialDescriptor desc = descriptor;
            CompositeEncoder enc = encoder.beginStructure(desc);

            long ts = value.installBeginTimestampSeconds;
            long cts = value.clickTimestampSeconds;
            String rs = value.referrerString;

            enc.encodeLongElement(desc, 0, ts);

            // Defaults are skipped unless the encoder asks for them.
            if (enc.shouldEncodeElementDefault(desc, 1) || !Intrinsics.areEqual(rs, "")) {
                enc.encodeStringElement(desc, 1, rs);
            }
            // Likewise, a click time of 0 is left out unless defaults are requested.
            if (enc.shouldEncodeElementDefault(desc, 2) || cts != 0L) {
                enc.encodeLongElement(desc, 2, cts);
            }

            KSerializer ser = (KSerializer) fieldSerializers[3].getValue();
            // The parameters are always written, because reading requires them.
            enc.encodeSerializableElement(desc, 3, ser, value.parameters);

            enc.endStructure(desc);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (ReferrerDetails) value);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // The descriptor has 4 elements whose names are the keys in the serialized form. true
            // marks elements 1 and 2 as optional, matching the defaults the constructor fills in.
            PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("dralalio.launcher.play_store.ReferrerDetails", serializer, 4);
            generated.addElement("installBeginTimestampSeconds", false);
            generated.addElement("referrerString", true);
            generated.addElement("clickTimestampSeconds", true);
            generated.addElement("parameters", false);
            descriptor = generated;
        }
    }
}
