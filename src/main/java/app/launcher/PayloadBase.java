package app.launcher;

/** A payload sent under its owner's tag, with an optional delegate that sends it. */
public abstract class PayloadBase {
    public abstract TagOwner getOwner();

    public abstract String getTag();

    public abstract Object getData();

    public abstract PayloadDelegate getDelegate();
}
