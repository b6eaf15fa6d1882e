package app.launcher;

import dralalio.launcher.ataglance.clock.VerticalClockView;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.JsonElement;

/**
 * Makes a field's serializer on first use; kind picks the field. 5 to 8 are the four corner colors
 * of a vertical clock's color pattern, written by their serialized names; 27 is an analytics
 * event's parameter map, kept as JSON values.
 */
public final class SerializerFactory implements Function0 {
    public final int kind;

    public SerializerFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 5:
            case 6:
            case 7:
            case 8: {
                VerticalClockView.ColorPattern.Color[] values = VerticalClockView.ColorPattern.Color.values();
                String[] names = new String[values.length];
                for (int i = 0; i < values.length; i++) {
                    names[i] = values[i].getSerialized();
                }
                return EnumsKt.createMarkedEnumSerializer("dralalio.launcher.ataglance.clock.VerticalClockView.ColorPattern.Color", values, names, new Annotation[values.length][]);
            }
            case 27:
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, JsonElement.Companion.serializer());
            default:
                throw new IllegalArgumentException("no serializer of kind " + kind);
        }
    }
}
