package dralalio.launcher.ataglance.clock;

import common.ClockStyleValue;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.InlineClassDescriptor;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

/** Writes an analog clock's style as its bare int, in place of the wrapper. */
public final class AnalogClockView$Style$$serializer implements GeneratedSerializer {
    public static final AnalogClockView$Style$$serializer INSTANCE = new AnalogClockView$Style$$serializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor generated = new InlineClassDescriptor("dralalio.launcher.ataglance.clock.AnalogClockView.Style", INSTANCE);
        generated.addElement("value", false);
        descriptor = generated;
    }

    private AnalogClockView$Style$$serializer() {
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public Object deserialize(Decoder decoder) {
        return new ClockStyleValue(decoder.decodeInline(descriptor).decodeInt());
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        encoder.encodeInline(descriptor).encodeInt(((ClockStyleValue) value).value);
    }

    @Override
    public KSerializer[] childSerializers() {
        return new KSerializer[]{IntSerializer.INSTANCE};
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
