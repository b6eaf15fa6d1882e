package app.launcher;

/** A float property of an object that an animation reads and writes. */
public abstract class AnimatableProperty {
    public final int flags;

    public AnimatableProperty(int flags) {
        this.flags = flags;
    }

    public abstract float getValue(Object obj);

    public abstract void setValue(Object obj, float value);
}
