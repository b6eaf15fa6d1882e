package app.launcher;

/** Hears the frame information a codec reports. */
public interface FrameInfoListener extends VideoFrameListener {
}
