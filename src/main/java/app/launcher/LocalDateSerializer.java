/*
 * Converts kotlinx-datetime LocalDate values to and from one string for kotlinx.serialization.
 * Writing uses the wrapped java.time date's toString. Reading decodes a string and checks the
 * format held by ValueProviderHolder. If that is the ISO format, the text passes through fixLength
 * with 6 and is parsed by java.time; otherwise the format's own parse is used.
 */
package app.launcher;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;

import kotlinx.datetime.DateTimeFormatException;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class LocalDateSerializer implements KSerializer {
    public static final LocalDateSerializer instance = new LocalDateSerializer();
    /**
     * The serial name is kotlinx-datetime's LocalDate type name, and the STRING primitive kind
     * means every encoder sees a single string value.
     */
    public static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("kotlinx.datetime.LocalDate", PrimitiveKind.STRING.INSTANCE);

    @Override
    public final Object deserialize(Decoder decoder) {
        LocalDateCompanion companion = KotlinLocalDate.Companion;
        String isoText = decoder.decodeString();
        int typeTag = TypeTags.INSTANCE;
        ValueProvider isoFormatProvider = ValueProviderHolder.INSTANCE;
        DateTextFormat format = (DateTextFormat) isoFormatProvider.getValue();
        // The ISO format is parsed directly through java.time
        if (format == (DateTextFormat) isoFormatProvider.getValue()) {
            try {
                java.time.LocalDate local = java.time.LocalDate.parse(DateTextFormatter.fixLength(isoText.toString(), 6));
                return new KotlinLocalDate(local);
            } catch (DateTimeParseException e) {
                // A java.time parse failure is rethrown as DateTimeFormatException wrapping it, so
                // callers see one exception type for bad text.
                throw new DateTimeFormatException(e);
            }
        }
        // The result is cast to KotlinLocalDate, so a format that yields another type fails here
        // with ClassCastException.
        return (KotlinLocalDate) format.parse(isoText);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        KotlinLocalDate date = (KotlinLocalDate) obj;
        // java.time.LocalDate.toString writes ISO-8601 text, which the ISO branch of deserialize
        // reads back.
        encoder.encodeString(date.value.toString());
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
