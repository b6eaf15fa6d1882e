package app.launcher;

/**
 * What a row is bound to: the callback told of its result (null for none) and the reporter its
 * load errors go to.
 */
public final class Binding {
    public ResultCallback callback;
    public Object clockProvider;
    /** The screen whose model shows the row's sheets (its key), such as the artist's information. */
    public ModelRef sortOrder;

    /** A screen's model, under key. */
    public static final class ModelRef {
        public CollectorHost key;

        public ModelRef(CollectorHost key) {
            this.key = key;
        }
    }
}
