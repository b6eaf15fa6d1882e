package app.launcher;

/** A theme preview whose widgets are measured (LauncherAction's default branch): its spec gives its size. */
public final class MeasuredPreview {
    public final Spec spec;

    public MeasuredPreview(Spec spec) {
        this.spec = spec;
    }

    /** The preview's size: its height in px. */
    public static final class Spec {
        public final int size;

        public Spec(int size) {
            this.size = size;
        }
    }
}
