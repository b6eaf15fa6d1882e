package app.launcher;

/**
 * The common type of the listeners that a list of items reports to.
 */
public interface BaseItemListener {
}
