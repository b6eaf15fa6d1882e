/*
 * Holds the parameters of one analytics event (a name, two maps, data-sharing options and an
 * optional revenue amount with its currency) and converts them to and from a kotlinx.serialization
 * format. Each nested $serializer builds a descriptor, and its element indices fix the order that
 * childSerializers, deserialize and serialize all follow. Deserialize records which elements it
 * saw in a bitmask and passes it to the bitmask constructor, which rejects missing required
 * elements and fills in defaults for the rest. Both constructors require revenue amount and
 * currency to be set together, and the shared mapSerializers array is indexed by element index.
 */
package dralalio.launcher.backend.analytics.singular.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import common.EmptyMap;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlin.Lazy;
import app.launcher.LazyFactory;
import common.SerializableModel;
import kotlinx.serialization.internal.PluginExceptionsKt;
import app.launcher.SerializerFactory2;
import kotlinx.serialization.internal.StringSerializer;

import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.DoubleSerializer;

/**
 * All fields are final and set only in the constructors; equals, hashCode and toString each cover
 * all six of them.
 */
public final class SingularEventParameters implements SerializableModel {

    public static final Companion Companion = new Companion();

    // Lazily created serializers for the two map elements (indices 1 and 2)
    public static final Lazy[] mapSerializers = {null,
            LazyFactory.lazy(2, new SerializerFactory2(3)),
            LazyFactory.lazy(2, new SerializerFactory2(4)), null, null, null};

    /**
     * Serialized as the required element "n"; the bitmask constructor throws if bit value 1 was
     * not set.
     */
    public final String event;

    /**
     * Serialized as the optional element "e". It defaults to EmptyMap.EMPTY when absent from
     * input, and is left out of output when equal to it unless the encoder asks for defaults.
     */
    public final Map eventAttributes;

    /**
     * Element 2, with the same default and omission rules as eventAttributes.
     */
    public final Map globalProperties;

    /**
     * Required element 3, tracked as bit value 8 during decoding.
     */
    public final DataSharingOptions dataSharingOptions;

    /**
     * Optional element "amt"; null when absent, and it must be null exactly when revenueCurrency
     * is null.
     */
    public final Double revenueAmount;

    /**
     * Optional element "cur", paired with revenueAmount by the check in each constructor.
     */
    public final String revenueCurrency;

    /**
     * Wraps a single required boolean in its own serializable structure, nested as element 3 of
     * the outer descriptor.
     */
    public static final class DataSharingOptions {

        public static final Companion Companion = new Companion();

        public final boolean limitDataSharing;

        // Used by the serializer; seen is a bitmask of the decoded elements
        public DataSharingOptions(int seen, boolean limitDataSharing) {
            // Bit value 1 marks element 0. If decoding never set it, throwMissingFieldException
            // reports the field, so a structure without limit_data_sharing fails instead of
            // defaulting to false.
            if (1 != (seen & 1)) {
                PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
            }
            this.limitDataSharing = limitDataSharing;
        }

        public DataSharingOptions(boolean limitDataSharing) {
            this.limitDataSharing = limitDataSharing;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof DataSharingOptions)) {
                return false;
            }
            DataSharingOptions that = (DataSharingOptions) other;
            return this.limitDataSharing == that.limitDataSharing;
        }

        @Override
        public final int hashCode() {
            // These are the same values Boolean.hashCode gives, so hashing agrees with equals,
            // which compares only this flag.
            if (this.limitDataSharing) {
                return 1231;
            }
            return 1237;
        }

        @Override
        public final String toString() {
            return "DataSharingOptions(limitDataSharing=" + this.limitDataSharing + ")";
        }

        public static final class $serializer implements GeneratedSerializer {

            public static final $serializer INSTANCE = new $serializer();
            private static final SerialDescriptor descriptor;

            static {
                // INSTANCE is initialized by its field declaration before this block runs, so the
                // descriptor receives a non-null serializer. There is one element, and false marks
                // it as required.
                PluginGeneratedSerialDescriptor descriptor1 = new PluginGeneratedSerialDescriptor("dralalio.launcher.backend.analytics.singular.model.SingularEventParameters.DataSharingOptions", INSTANCE, 1);
                descriptor1.addElement("limit_data_sharing", false);
                descriptor = descriptor1;
            }

            private $serializer() {
            }

            @Override
            public final KSerializer[] childSerializers() {
                return new KSerializer[]{BooleanSerializer.INSTANCE};
            }

            @Override
            public final DataSharingOptions deserialize(Decoder decoder) {
                SerialDescriptor serialDescriptor = descriptor;
                CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
                boolean decoding = true;
                int seen = 0;
                boolean limitDataSharing = false;
                // decodeElementIndex returns -1 once the structure is exhausted; any index other
                // than 0 is unknown to this descriptor and throws.
                while (decoding) {
                    int index = beginStructure.decodeElementIndex(serialDescriptor);
                    if (index != -1) {
                        if (index != 0) {
                            throw new UnknownFieldException(index);
                        }
                        limitDataSharing = beginStructure.decodeBooleanElement(serialDescriptor, 0);
                        // Setting seen to 1 lets the constructor's missing-field check pass; a
                        // repeated key just overwrites the value.
                        seen = 1;
                        continue;
                    }
                    decoding = false;
                }
                // The structure opened above is closed only after the loop ends; the constructor
                // then validates seen.
                beginStructure.endStructure(serialDescriptor);
                return new DataSharingOptions(seen, limitDataSharing);
            }

            @Override
            public final SerialDescriptor getDescriptor() {
                return descriptor;
            }

            public final void serialize(Encoder encoder, DataSharingOptions value) {
                SerialDescriptor serialDesc = descriptor;
                CompositeEncoder output = encoder.beginStructure(serialDesc);
                // The flag is always written, matching its required status in the descriptor.
                output.encodeBooleanElement(serialDesc, 0, value.limitDataSharing);
                output.endStructure(serialDesc);
            }

            @Override
            public void serialize(Encoder encoder, Object value) {
                serialize(encoder, (DataSharingOptions) value);
            }

            @Override
            public final KSerializer[] typeParametersSerializers() {
                return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
            }
        }

        public static final class Companion {
            public final KSerializer serializer() {
                return $serializer.INSTANCE;
            }
        }
    }

    // Used by the serializer; seen is a bitmask of the decoded elements
    public SingularEventParameters(int seen, String event, Map eventAttributes, Map globalProperties, DataSharingOptions dataSharingOptions, Double revenueAmount, String revenueCurrency) {
        // 9 is bit value 1 (event) plus bit value 8 (dataSharingOptions). Example: input with only
        // n and amt gives seen = 1 | 16 = 17, and 17 & 9 = 1, so the check reports
        // dataSharingOptions as missing.
        if (9 != (seen & 9)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 9, $serializer.INSTANCE.getDescriptor());
        }
        // Absent map elements fall back to the shared EmptyMap.EMPTY, the same value serialize
        // compares against when deciding whether to omit them.
        Map eventAttributes1 = EmptyMap.EMPTY;
        this.event = event;
        if ((seen & 2) == 0) {
            this.eventAttributes = eventAttributes1;
        } else {
            this.eventAttributes = eventAttributes;
        }
        if ((seen & 4) == 0) {
            this.globalProperties = eventAttributes1;
        } else {
            this.globalProperties = globalProperties;
        }
        this.dataSharingOptions = dataSharingOptions;
        // Bit values 16 and 32 are elements 4 and 5; unseen revenue fields become null instead of
        // taking whatever was passed in.
        if ((seen & 16) == 0) {
            this.revenueAmount = null;
        } else {
            this.revenueAmount = revenueAmount;
        }
        if ((seen & 32) == 0) {
            this.revenueCurrency = null;
        } else {
            this.revenueCurrency = revenueCurrency;
        }
        // This runs after the defaults are applied. Input with n, data_sharing_options and amt but
        // no cur gives seen 25, leaves revenueCurrency null, and throws IllegalArgumentException
        // here.
        if ((this.revenueAmount != null) != (this.revenueCurrency != null)) {
            throw new IllegalArgumentException("Revenue amount and currency must both be set or both be null");
        }
    }

    /**
     * Constructor for callers: both maps start as EmptyMap.EMPTY, so a value built here is
     * serialized without e and global_properties unless the encoder asks for defaults.
     */
    public SingularEventParameters(String event, DataSharingOptions dataSharingOptions, Double revenueAmount, String revenueCurrency) {
        Map eventAttributes = EmptyMap.EMPTY;
        this.event = event;
        this.eventAttributes = eventAttributes;
        this.globalProperties = eventAttributes;
        this.dataSharingOptions = dataSharingOptions;
        this.revenueAmount = revenueAmount;
        this.revenueCurrency = revenueCurrency;
        // Example: amount 4.99 with a null currency fails here; both null, or both set, passes.
        if ((revenueAmount != null) != (revenueCurrency != null)) {
            throw new IllegalArgumentException("Revenue amount and currency must both be set or both be null");
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SingularEventParameters)) {
            return false;
        }
        SingularEventParameters that = (SingularEventParameters) other;
        // Intrinsics.areEqual treats two nulls as equal, so null revenue fields compare as equal.
        if ((!Intrinsics.areEqual(this.event, that.event)) || (!Intrinsics.areEqual(this.eventAttributes, that.eventAttributes)) || (!Intrinsics.areEqual(this.globalProperties, that.globalProperties)) || (!Intrinsics.areEqual(this.dataSharingOptions, that.dataSharingOptions)) || (!Intrinsics.areEqual(this.revenueAmount, that.revenueAmount)) || (!Intrinsics.areEqual(this.revenueCurrency, that.revenueCurrency))) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier combination over the same six fields that equals compares;
        // a null revenue field contributes 0.
        return (((((((((this.event.hashCode() * 31) + this.eventAttributes.hashCode()) * 31) + this.globalProperties.hashCode()) * 31) + this.dataSharingOptions.hashCode()) * 31) + (this.revenueAmount == null ? 0 : this.revenueAmount.hashCode())) * 31) + (this.revenueCurrency == null ? 0 : this.revenueCurrency.hashCode());
    }

    @Override
    public final String toString() {
        return "SingularEventParameters(event=" + this.event + ", eventAttributes=" + this.eventAttributes + ", globalProperties=" + this.globalProperties + ", dataSharingOptions=" + this.dataSharingOptions + ", revenueAmount=" + this.revenueAmount + ", revenueCurrency=" + this.revenueCurrency + ')';
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer {

        private static final SerialDescriptor descriptor;
        public static final $serializer INSTANCE;

        static {
            // INSTANCE must be assigned before the descriptor is built, because the descriptor is
            // constructed with it.
            INSTANCE = new $serializer();
            // Six elements in index order 0 to 5. True marks e, global_properties, amt and cur as
            // optional, leaving n and data_sharing_options required, which is where the
            // constructor's mask 9 comes from.
            PluginGeneratedSerialDescriptor descriptor1 = new PluginGeneratedSerialDescriptor("dralalio.launcher.backend.analytics.singular.model.SingularEventParameters", INSTANCE, 6);
            descriptor1.addElement("n", false);
            descriptor1.addElement("e", true);
            descriptor1.addElement("global_properties", true);
            descriptor1.addElement("data_sharing_options", false);
            descriptor1.addElement("amt", true);
            descriptor1.addElement("cur", true);
            descriptor = descriptor1;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // The array order must match the descriptor's element indices. Reading each Lazy value
            // creates the map serializer on first use, and the revenue serializers are wrapped as
            // nullable because those elements may hold null.
            Lazy[] mapSerializers = SingularEventParameters.mapSerializers;
            KSerializer[] serializers = new KSerializer[6];
            serializers[0] = StringSerializer.INSTANCE;
            serializers[1] = (KSerializer) mapSerializers[1].getValue();
            serializers[2] = (KSerializer) mapSerializers[2].getValue();
            serializers[3] = SingularEventParameters.DataSharingOptions.$serializer.INSTANCE;
            serializers[4] = BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE);
            serializers[5] = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
            return serializers;
        }

        @Override
        public final SingularEventParameters deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
            Lazy[] mapSerializers = SingularEventParameters.mapSerializers;
            // Locals start as null, so elements missing from input reach the constructor as null,
            // where they are replaced by defaults or rejected by the mask check.
            DataSharingOptions options = null;
            String revenueCurrency = null;
            Double revenueAmount = null;
            Map globalProperties = null;
            String event = null;
            Map eventAttributes = null;
            boolean decoding = true;
            int seen = 0;
            while (decoding) {
                // -1 ends the loop. Every other case stores its element and ORs in the matching
                // bit, and an index outside 0 to 5 throws UnknownFieldException.
                int index = beginStructure.decodeElementIndex(serialDescriptor);
                switch (index) {
                    case -1:
                        decoding = false;
                        break;
                    case 0:
                        event = beginStructure.decodeStringElement(serialDescriptor, 0);
                        seen |= 1;
                        break;
                    case 1:
                        eventAttributes = (Map) beginStructure.decodeSerializableElement(serialDescriptor, 1, (KSerializer) mapSerializers[1].getValue(), eventAttributes);
                        seen |= 2;
                        break;
                    case 2:
                        globalProperties = (Map) beginStructure.decodeSerializableElement(serialDescriptor, 2, (KSerializer) mapSerializers[2].getValue(), globalProperties);
                        seen |= 4;
                        break;
                    case 3:
                        options = (DataSharingOptions) beginStructure.decodeSerializableElement(serialDescriptor, 3, SingularEventParameters.DataSharingOptions.$serializer.INSTANCE, options);
                        seen |= 8;
                        break;
                    case 4:
                        // Nullable decoding lets an explicit null still set bit value 16, and the
                        // constructor then keeps the field as null.
                        revenueAmount = (Double) beginStructure.decodeNullableSerializableElement(serialDescriptor, 4, DoubleSerializer.INSTANCE, revenueAmount);
                        seen |= 16;
                        break;
                    case 5:
                        revenueCurrency = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, revenueCurrency);
                        seen |= 32;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            beginStructure.endStructure(serialDescriptor);
            // All validation and defaulting happens in the bitmask constructor, not in this
            // method.
            return new SingularEventParameters(seen, event, eventAttributes, globalProperties, options, revenueAmount, revenueCurrency);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, SingularEventParameters value) {
            SerialDescriptor serialDesc = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            Lazy[] mapSerializers = SingularEventParameters.mapSerializers;
            output.encodeStringElement(serialDesc, 0, value.event);
            // An empty map is skipped unless the format requests defaults; a non-empty map is
            // always written.
            if (output.shouldEncodeElementDefault(serialDesc, 1) || !Intrinsics.areEqual(value.eventAttributes, EmptyMap.EMPTY)) {
                output.encodeSerializableElement(serialDesc, 1, (KSerializer) mapSerializers[1].getValue(), value.eventAttributes);
            }
            if (output.shouldEncodeElementDefault(serialDesc, 2) || !Intrinsics.areEqual(value.globalProperties, EmptyMap.EMPTY)) {
                output.encodeSerializableElement(serialDesc, 2, (KSerializer) mapSerializers[2].getValue(), value.globalProperties);
            }
            // Element 3 is always written, since it is required on input.
            output.encodeSerializableElement(serialDesc, 3, SingularEventParameters.DataSharingOptions.$serializer.INSTANCE, value.dataSharingOptions);
            // Null revenue fields are left out entirely, with no shouldEncodeElementDefault check;
            // decoding restores them as null.
            if (value.revenueAmount != null) {
                output.encodeNullableSerializableElement(serialDesc, 4, DoubleSerializer.INSTANCE, value.revenueAmount);
            }
            if (value.revenueCurrency != null) {
                output.encodeNullableSerializableElement(serialDesc, 5, StringSerializer.INSTANCE, value.revenueCurrency);
            }
            output.endStructure(serialDesc);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (SingularEventParameters) value);
        }

        @Override
        public final KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }
}
