package app.launcher;

/** Scrolls the launcher's lists and pages. */
public class ScrollController {
}
