package app.launcher;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.charset.Charset;

/** Small file helpers of the backup: text in and out, and copying a folder tree. */
public final class FileHelpers {
    private FileHelpers() {
    }

    /** Writes text to the stream in the given charset; the stream stays open. */
    public static void writeText(OutputStream output, String text, Charset charset) throws IOException {
        output.write(text.getBytes(charset));
    }

    /** The whole file as UTF-8 text. */
    public static String readText(File file) throws IOException {
        return kotlin.io.FilesKt.readText(file, TextCharsets.DEFAULT);
    }

    /** Copies the folder and everything in it to target, replacing files that exist there. */
    public static void copyDirectory(File source, File target) {
        kotlin.io.FilesKt.copyRecursively(source, target, true, (file, error) -> {
            throw new UncheckedIOException(error);
        });
    }
}
