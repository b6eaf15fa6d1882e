package app.launcher;

import android.media.MediaCodecInfo;
import android.media.MediaFormat;

/** A decoder that the device offers for one MIME type, asked whether it can play a format. */
public final class CodecInfo {
    public final String name;
    public final String mimeType;
    public final MediaCodecInfo.CodecCapabilities capabilities;

    public CodecInfo(String name, String mimeType, MediaCodecInfo.CodecCapabilities capabilities) {
        this.name = name;
        this.mimeType = mimeType;
        this.capabilities = capabilities;
    }

    /** Whether the declared video size range holds the format's size (a format without a size passes). */
    public boolean supportsFormat(MediaFormatHolder format, boolean strict) {
        MediaCodecInfo.VideoCapabilities video = capabilities == null ? null : capabilities.getVideoCapabilities();
        if (video == null || format.width <= 0 || format.height <= 0) {
            return !strict || video != null;
        }
        return video.isSizeSupported(format.width, format.height);
    }

    /** Whether the codec accepts the format as a whole, as the platform checks it. */
    public boolean supportsFormatFunctionally(MediaFormatHolder format) {
        if (capabilities == null || format.width <= 0 || format.height <= 0) {
            return true;
        }
        return capabilities.isFormatSupported(MediaFormat.createVideoFormat(mimeType, format.width, format.height));
    }
}
