package app.launcher;

/** The empty fields a date parse starts from. */
public final class ValueProviderHolder {
    public static final ConvertibleFields DEFAULT = new ConvertibleFields();
}
