package app.launcher;

/** A built-in Anycons pack, listed ahead of the installed icon packs in the icon settings sheet. */
public interface NamedPack extends NameProvider {
}
