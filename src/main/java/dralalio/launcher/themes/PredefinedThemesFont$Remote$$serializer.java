/*
 * Serializes RemoteFontTheme as an inline value named "remote", whose single element "value" is a
 * RemoteFont. deserialize decodes the font through decodeInline and wraps it in a new
 * RemoteFontTheme. serialize takes the value field back out and encodes it through encodeInline,
 * so formats that treat inline descriptors as transparent write only the font, with no wrapper.
 * The companion's sealed serializer registers INSTANCE for the RemoteFontTheme subclass.
 */
package dralalio.launcher.themes;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.InlineClassDescriptor;
import app.launcher.RemoteFontTheme;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import dralalio.launcher.text.RemoteFont;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class PredefinedThemesFont$Remote$$serializer implements GeneratedSerializer {
    public static final PredefinedThemesFont$Remote$$serializer INSTANCE = new PredefinedThemesFont$Remote$$serializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor generated = new InlineClassDescriptor("remote", INSTANCE);
        generated.addElement("value", false);
        descriptor = generated;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    private PredefinedThemesFont$Remote$$serializer() {
    }

    @Override
    public Object deserialize(Decoder decoder) {
        RemoteFont font = deserializeInline(decoder);
        return new RemoteFontTheme(font);
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        // Any object other than a RemoteFontTheme fails the cast with ClassCastException.
        serializeInline(encoder, ((RemoteFontTheme) obj).value);
    }

    public final void serializeInline(Encoder encoder, RemoteFont value) {
        // The inline descriptor lets the encoder write the font as the wrapped value itself rather
        // than as a nested structure.
        encoder.encodeInline(descriptor).encodeSerializableValue(RemoteFont.Companion.serializer(), value);
    }

    public final RemoteFont deserializeInline(Decoder decoder) {
        return (RemoteFont) decoder.decodeInline(descriptor)
                .decodeSerializableValue(RemoteFont.Companion.serializer());
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{RemoteFont.Companion.serializer()};
    }
}
