package app.launcher;

/**
 * An icon shape style read back from its stored id: the type of what ShapeFactory decodes (each
 * Anycons style class it makes implements it). A stored icon style is a shape when its text
 * decodes to one (ServiceProvider kind 4).
 */
public interface ShapeModel {
}
