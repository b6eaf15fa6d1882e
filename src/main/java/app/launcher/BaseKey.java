package app.launcher;

/**
 * A directive for an unsigned number field: which field, its fewest digits and, when not null,
 * the width it is padded to with spaces.
 */
public abstract class BaseKey {
    public final Object field;
    public final int minDigits;
    public final Integer spacePadding;

    public BaseKey(Object field, int minDigits, Integer spacePadding) {
        this.field = field;
        this.minDigits = minDigits;
        this.spacePadding = spacePadding;
    }
}
