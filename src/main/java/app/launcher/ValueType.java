package app.launcher;

/**
 * A number field directive, as BaseKey.
 */
public abstract class ValueType extends BaseKey {
    public ValueType(Object field, int minDigits, Integer spacePadding) {
        super(field, minDigits, spacePadding);
    }
}
