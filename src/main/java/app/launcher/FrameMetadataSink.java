package app.launcher;

/** Takes the metadata of rendered video frames. */
public interface FrameMetadataSink extends VideoFrameListener {
}
