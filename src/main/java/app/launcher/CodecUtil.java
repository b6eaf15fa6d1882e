package app.launcher;

/** What the codec choice needs to know of MIME types. */
public final class CodecUtil {
    private CodecUtil() {
    }

    /**
     * The MIME type of a codec that can also decode the format, or null: E-AC-3 with Joint Object
     * Coding plays on a plain E-AC-3 decoder.
     */
    public static String alternativeMimeType(MediaFormatHolder format) {
        return "audio/eac3-joc".equals(format.sampleMimeType) ? "audio/eac3" : null;
    }
}
