/*
 * Supplies an untyped value; getValue casts it to ProvidedValue and throws ClassCastException if
 * the type does not match.
 */
package app.launcher;

public interface ValueProvider {

    Object get();

    default ProvidedValue getValue() { return (ProvidedValue) get(); }

}
