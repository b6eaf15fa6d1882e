package app.launcher;

/**
 * The part that scrolls the launcher's lists and pages. Nothing in the tree calls a member of it,
 * so it has none.
 */
public class ScrollController {
}
