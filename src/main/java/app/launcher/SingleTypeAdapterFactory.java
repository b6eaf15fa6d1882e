/*
 * An AdapterFactory that hands out one fixed adapter for a single kind of type, chosen by classId.
 * Variant 0 matches the raw type Number, and any other variant matches Calendar or
 * GregorianCalendar. For every other type it returns null.
 */
package app.launcher;

import com.google.gson.reflect.TypeToken;

import java.util.Calendar;
import java.util.GregorianCalendar;

public final class SingleTypeAdapterFactory implements AdapterFactory {
    public final int classId;
    public final ValueAdapter adapter;

    @Override
    public final ValueAdapter create(JsonEngine gson, TypeToken type) {
        switch (this.classId) {
            case 0:
                if (type.getRawType() == Number.class) {
                    // Only the exact raw type matches, so a subclass such as Integer gets null
                    // here.
                    return (TypedAdapter) this.adapter;
                }
                return null;
            default:
                Class<?> rawType = type.getRawType();
                if (rawType == Calendar.class || rawType == GregorianCalendar.class) {
                    return (TypedAdapter) this.adapter;
                }
                return null;
        }
    }

    @Override
    public String toString() {
        // Only variant 1 builds a descriptive string, and other variants, 0 included, fall back to
        // Object's default text.
        switch (this.classId) {
            case 1:
                return "Factory[type=" + Calendar.class.getName() + "+" + GregorianCalendar.class.getName() + ",adapter=" + ((TypedAdapter) this.adapter) + "]";
            default:
                return super.toString();
        }
    }

    public SingleTypeAdapterFactory(ValueAdapter adapter, int i) {
        this.classId = i;
        this.adapter = adapter;
    }
}
