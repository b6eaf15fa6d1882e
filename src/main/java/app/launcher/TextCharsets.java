package app.launcher;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The charset the launcher writes and reads its text in. */
public final class TextCharsets {
    public static final Charset DEFAULT = StandardCharsets.UTF_8;

    private TextCharsets() {
    }
}
