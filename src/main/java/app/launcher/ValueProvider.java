package app.launcher;

public interface ValueProvider {

    /**
     * Returns the current provided value.
     */
    ProvidedValue getValue();

}
