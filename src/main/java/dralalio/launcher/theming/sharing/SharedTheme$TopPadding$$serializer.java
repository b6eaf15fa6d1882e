/*
 * Reads and writes a TopPaddingValue as one float, using a kotlinx.serialization inline class
 * descriptor so the wrapper adds no nesting to the encoded form. The serialize and deserialize
 * overrides only cast or wrap the object. They pass the work to the inline helpers, and both
 * helpers go through the single static descriptor. INSTANCE is assigned before the static block
 * runs, so the descriptor can take it as its owning serializer.
 */
package dralalio.launcher.theming.sharing;

import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.InlineClassDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import app.launcher.TopPaddingValue;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class SharedTheme$TopPadding$$serializer implements GeneratedSerializer {
    public static final SharedTheme$TopPadding$$serializer INSTANCE = new SharedTheme$TopPadding$$serializer();
    private static final SerialDescriptor descriptor;

    @Override
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    static {
        PluginGeneratedSerialDescriptor objectSerialDescriptor = new InlineClassDescriptor("dralalio.launcher.theming.sharing.SharedTheme.TopPadding", INSTANCE);
        // The one element "percentage" is marked as not optional. Its serializer is the
        // FloatSerializer returned by childSerializers.
        objectSerialDescriptor.addElement("percentage", false);
        descriptor = objectSerialDescriptor;
    }

    private SharedTheme$TopPadding$$serializer() {
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{FloatSerializer.INSTANCE};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        return new TopPaddingValue(deserializeInline(decoder));
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        // The cast is unchecked, so any object that is not a TopPaddingValue throws
        // ClassCastException here.
        serializeInline(encoder, ((TopPaddingValue) obj).percentage);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public final float deserializeInline(Decoder decoder) {
        // decodeInline lets the format supply its own decoder for the wrapped value before
        // decodeFloat reads it.
        return decoder.decodeInline(descriptor).decodeFloat();
    }

    public final void serializeInline(Encoder encoder, float f) {
        // Writing through encodeInline with the same descriptor keeps the output symmetric with
        // deserializeInline.
        encoder.encodeInline(descriptor).encodeFloat(f);
    }
}
