package app.launcher;

/**
 * Takes the parts of a format being built into its delegate; fork starts an empty builder of the
 * same kind.
 */
public interface CommandSink {
    void dispatch(ReferenceSerializer part);

    PolymorphicBuilder getDelegate();

    Request fork();
}
