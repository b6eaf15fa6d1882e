package app.launcher;

/**
 * Work handed to DimenCompat.invokeSafely: it gets the result state to complete and may return a
 * tag that names the work.
 */
public interface Invokable {
    Object call(ResultState resultState) throws Exception;
}
