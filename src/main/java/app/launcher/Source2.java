package app.launcher;

/**
 * Work that yields a value when run; a dispatcher keeps it as the source of what it delivers.
 */
public interface Source2 {
    Object run();
}
