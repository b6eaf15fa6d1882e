package app.launcher;

/** Content of one kind that makes the presenter showing it. */
public abstract class ContentBase {
    public final int kind;
    public final Object value;

    public ContentBase(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    public abstract Object createPresenter();
}
