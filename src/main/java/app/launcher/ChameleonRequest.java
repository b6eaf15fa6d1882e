package app.launcher;

/** A request for a themed (recoloured) icon. */
public interface ChameleonRequest {
}
