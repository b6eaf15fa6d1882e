package app.launcher;

import kotlin.jvm.functions.Function1;

/** The date-time format builder's shorthands: a literal character and optional sections. */
public final class TextOps {
    private TextOps() {
    }

    /** A literal character. */
    public static void appendChar(TextBuilder builder, char c) {
        builder.logString(String.valueOf(c));
    }

    /** An optional section, left out when all its fields are zero. */
    public static void appendStep(TextBuilder builder, Function1 section) {
        builder.addListener("", section);
    }

    /** An optional section, written as ifZero when all its fields are zero. */
    public static void appendWithStep(TextBuilder builder, String ifZero, Function1 section) {
        builder.addListener(ifZero, section);
    }
}
