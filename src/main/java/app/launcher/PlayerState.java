package app.launcher;

/** A state of the video player: loading, playing, ended or failed. */
public interface PlayerState {
}
