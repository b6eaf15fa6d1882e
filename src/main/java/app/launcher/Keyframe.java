package app.launcher;

/**
 * One keyframe of an animated value: the values at its start and end and the progress at which it
 * starts and ends (a null end progress means none). The int forms of the values are cached once
 * read; UNSET_INT marks them not read yet. A keyframe can instead carry an effect to play once an
 * animation passes its fraction.
 */
public class Keyframe<T> {
    public static final int UNSET_INT = 784923401;
    public T startValue;
    public T endValue;
    public float startProgress;
    public Float endProgress;
    public int startIntValue = UNSET_INT;
    public int endIntValue = UNSET_INT;
    public float fraction;
    public T effect;

    public Keyframe(T startValue, T endValue, float startProgress, Float endProgress) {
        this.startValue = startValue;
        this.endValue = endValue;
        this.startProgress = startProgress;
        this.endProgress = endProgress;
    }

    public Keyframe(float fraction, T effect) {
        this.fraction = fraction;
        this.effect = effect;
    }
}
