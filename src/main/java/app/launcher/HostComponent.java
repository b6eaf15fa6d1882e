package app.launcher;

/** A component that hosts the home screen (its session controller), with the mode it is in. */
public abstract class HostComponent {
    /** The host's mode; a host starts on the home screen. */
    public HomeMode state = HomeMode.HOME;
}
