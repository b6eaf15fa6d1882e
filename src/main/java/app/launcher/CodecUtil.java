package app.launcher;

/** What the codec choice needs to know of MIME types. */
public final class CodecUtil {
    private CodecUtil() {
    }

    /**
     * The MIME type of a codec that can also decode a format of the given sample MIME type, or
     * null: E-AC-3 with Joint Object Coding plays on a plain E-AC-3 decoder.
     */
    public static String alternativeMimeType(String sampleMimeType) {
        return "audio/eac3-joc".equals(sampleMimeType) ? "audio/eac3" : null;
    }
}
