/*
 * Reads and writes an RgbHexValue as one string, using a kotlinx.serialization inline class
 * descriptor so the wrapper adds no nesting to the encoded form. The serialize and deserialize
 * overrides only cast or wrap the object. They pass the work to the inline helpers, and both
 * helpers go through the single static descriptor. INSTANCE is assigned before the static block
 * runs, so the descriptor can take it as its owning serializer.
 */
package dralalio.launcher.theming.sharing;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.InlineClassDescriptor;
import app.launcher.RgbHexValue;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class SharedTheme$RgbHexString$$serializer implements GeneratedSerializer {
    public static final SharedTheme$RgbHexString$$serializer INSTANCE = new SharedTheme$RgbHexString$$serializer();
    private static final SerialDescriptor descriptor;

    @Override
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    static {
        PluginGeneratedSerialDescriptor objectSerialDescriptor = new InlineClassDescriptor("dralalio.launcher.theming.sharing.SharedTheme.RgbHexString", INSTANCE);
        // The one element "value" is marked as not optional. Its serializer is the
        // StringSerializer returned by childSerializers.
        objectSerialDescriptor.addElement("value", false);
        descriptor = objectSerialDescriptor;
    }

    private SharedTheme$RgbHexString$$serializer() {
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        return new RgbHexValue(deserializeInline(decoder));
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        // The cast is unchecked, so any object that is not an RgbHexValue throws
        // ClassCastException here.
        serializeInline(encoder, ((RgbHexValue) obj).value);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public final String deserializeInline(Decoder decoder) {
        // decodeInline lets the format supply its own decoder for the wrapped value before
        // decodeString reads it.
        return decoder.decodeInline(descriptor).decodeString();
    }

    public final void serializeInline(Encoder encoder, String str) {
        // Writing through encodeInline with the same descriptor keeps the output symmetric with
        // deserializeInline.
        encoder.encodeInline(descriptor).encodeString(str);
    }
}
