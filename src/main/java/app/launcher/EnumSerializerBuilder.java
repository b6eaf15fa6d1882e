package app.launcher;

/**
 * Whether a theme preview is free or locked.
 */
public interface EnumSerializerBuilder {
}
