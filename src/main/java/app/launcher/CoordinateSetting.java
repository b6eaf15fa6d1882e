package app.launcher;

/** The stored coordinates of a manual weather location. */
public interface CoordinateSetting {
}
