package app.launcher;

/** The themes screen's list type as its "arg_type" extra: 1 the predefined themes, 2 the user's. */
public final class ThemesArgType {
    public static String toArgString(int type) {
        return type == 1 ? "PREDEFINED" : "USER";
    }
}
