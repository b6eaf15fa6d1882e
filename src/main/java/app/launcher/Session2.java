package app.launcher;

/** The setup session a listener's switch was flipped in; handed on to the work it starts. */
public final class Session2 {
}
