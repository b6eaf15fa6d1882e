package app.launcher;

/** A marker of the kind given, told apart by identity. */
public final class Sdk24Helper {
    public final int kind;

    public Sdk24Helper(int kind) {
        this.kind = kind;
    }
}
