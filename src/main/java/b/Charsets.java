package b;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The charset text is encoded in. */
public final class Charsets {
    public static final Charset CHARSET = StandardCharsets.UTF_8;

    private Charsets() {
    }
}
