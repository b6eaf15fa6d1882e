package app.launcher;

/** Where an animation stands within a keyframe: its frames and values and three kinds of progress. */
public final class PathState {
    public float startFrame;
    public float endFrame;
    public Object startValue;
    public Object endValue;
    public float linearKeyframeProgress;
    public float interpolatedKeyframeProgress;
    public float overallProgress;
}
