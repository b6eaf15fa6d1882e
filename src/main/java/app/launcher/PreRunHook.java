package app.launcher;

import java.io.IOException;
import java.io.OutputStream;

/** Input a shell job writes to the shell's stdin before its end marker (its commands). */
public interface PreRunHook {
    void apply(OutputStream stdin) throws IOException;
}
