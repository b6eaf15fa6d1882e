package app.launcher;

/** Where the theme picker gets the variant of the theme it shows. */
public interface VariantSource {
}
