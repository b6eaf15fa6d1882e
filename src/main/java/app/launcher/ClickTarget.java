package app.launcher;

/** A tappable part of a screen and what a tap on it runs. */
public final class ClickTarget {
    public final ViewClickHandler handler;

    public ClickTarget(ViewClickHandler handler) {
        this.handler = handler;
    }
}
