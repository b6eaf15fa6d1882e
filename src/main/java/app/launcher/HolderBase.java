package app.launcher;

/** Whether a theme in the list can be applied as it is or needs the paid version. */
public abstract class HolderBase implements EnumSerializerBuilder {
}
