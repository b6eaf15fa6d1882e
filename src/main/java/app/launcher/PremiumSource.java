package app.launcher;

/**
 * Where the premium status comes from, as the container hands it out.
 */
public interface PremiumSource {
}
