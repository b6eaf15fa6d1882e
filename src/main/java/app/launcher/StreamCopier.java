package app.launcher;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Copies a stream into another; neither stream is closed. As a shell job's reader (the
 * constructor), it collects the lines of one of the shell's output streams into a list (none when
 * the list is null) until the job's end marker (ShellProcess.marker); on stdout (kind 1) the line
 * after the marker is the exit code of the last command, which call() returns (0 for stderr).
 */
public final class StreamCopier implements Callable<Integer> {
    public final InputStream input;
    public final List output;
    public final int kind;

    private StreamCopier() {
        this(null, null, 0);
    }

    public StreamCopier(InputStream input, List output, int kind) {
        this.input = input;
        this.output = output;
        this.kind = kind;
    }

    /** Copies everything left in input to output and returns the number of bytes copied. */
    public static long copy(InputStream input, OutputStream output) throws IOException {
        return kotlin.io.ByteStreamsKt.copyTo(input, output, 8192);
    }

    @Override
    public Integer call() throws IOException {
        // The reader isn't closed: the stream belongs to the shell, which runs further jobs.
        BufferedReader reader = new BufferedReader(new InputStreamReader(this.input, StandardCharsets.UTF_8));
        String line;
        while ((line = reader.readLine()) != null) {
            int end = line.indexOf(ShellProcess.marker);
            if (end >= 0) {
                // Output without a final newline runs into the marker: keep what came before it.
                if (end > 0 && this.output != null) {
                    this.output.add(line.substring(0, end));
                }
                if (this.kind == 1) {
                    String code = reader.readLine();
                    try {
                        return code == null ? 1 : Integer.parseInt(code.trim());
                    } catch (NumberFormatException e) {
                        return 1;
                    }
                }
                return 0;
            }
            if (this.output != null) {
                this.output.add(line);
            }
        }
        // The shell closed the stream before the marker: the job failed.
        return 1;
    }
}
