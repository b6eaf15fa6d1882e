/*
 * Pairs a double amount with a currency string and serializes them under the short keys "a" and
 * "c". Both elements are required. The nested $serializer decodes them in any order, sets bit 0
 * for "a" and bit 1 for "c", and the constructor throws unless both bits are set. RevenueTracker
 * reads amount and currency from these objects to attach revenue to an event. Equality compares
 * the amount with Double.compare, and hashing matches that comparison.
 */
package dralalio.launcher.analytics;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class Money {
    public final double amount;
    public final String currency;
    public static final Companion Companion = new Companion();

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor(
                    "dralalio.launcher.analytics.Money", INSTANCE, 2);

            // On the wire "a" is the amount at index 0 and "c" is the currency at index 1;
            // renaming either breaks reading data already stored under these keys.
            generatedDescriptor.addElement("a", false);
            generatedDescriptor.addElement("c", false);

            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // The order must match the descriptor, the double serializer first and then the string
            // serializer.
            return new KSerializer[]{DoubleSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        public final void serialize(Encoder encoder, Money value) {
            SerialDescriptor serialDesc = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDesc);

            // Elements are written in index order, amount first and currency second, with no
            // default skipping because both are required.
            output.encodeDoubleElement(serialDesc, 0, value.amount);
            output.encodeStringElement(serialDesc, 1, value.currency);
            output.endStructure(serialDesc);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (Money) value);
        }

        @Override
        public final Money deserialize(Decoder decoder) {
            String str = null;
            // 0.0 is only a placeholder; if "a" never appears the constructor throws before the
            // value could be used.
            double d2 = 0.0d;
            SerialDescriptor serialDesc = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            int i = 0;
            boolean cont = true;
            while (cont) {
                // Example: for {"a":2.5,"c":"EUR"} the loop sees index 0, then 1, then -1, leaving
                // i = 3.
                int index = input.decodeElementIndex(serialDesc);
                if (index != -1) {
                    if (index == 0) {
                        i |= 1;
                        d2 = input.decodeDoubleElement(serialDesc, 0);
                    } else if (index == 1) {
                        str = input.decodeStringElement(serialDesc, 1);
                        i |= 2;
                    } else {
                        // Keys other than "a" and "c" map to no known index and stop decoding with
                        // this exception.
                        throw new UnknownFieldException(index);
                    }
                } else {
                    cont = false;
                }
            }
            input.endStructure(serialDesc);
            // If the input is {"a":2.5} only, i is 1, so the constructor's check 3 != 1 fails and
            // it reports "c" as missing.
            return new Money(i, d2, str);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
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

    public Money(int seen, double amount, String currency) {
        // bits 0 and 1 mark the required "a" and "c" fields
        if (3 != (seen & 3)) {
            // The helper compares seen against the required mask 3 to name the missing elements,
            // then throws.
            PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.amount = amount;
        this.currency = currency;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Money)) {
            return false;
        }
        Money money = (Money) other;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==, so
        // equality stays reflexive.
        if (Double.compare(this.amount, money.amount) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currency, money.currency)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Double.hashCode follows the same NaN and signed-zero rules as Double.compare, so equal
        // objects hash alike; currency must be non-null here.
        return (Double.valueOf(this.amount).hashCode() * 31) + this.currency.hashCode();
    }

    @Override
    public final String toString() {
        return "Money(amount=" + this.amount + ", currency=" + this.currency + ")";
    }
}
