package app.launcher;

/**
 * An icon shape style read back from its stored id: what ShapeFactory decodes (every Anycons
 * style option, see AnyconsStyleOption). A stored icon style is a shape when its text decodes to
 * one (ServiceProvider kind 4).
 */
public interface ShapeModel {
}
