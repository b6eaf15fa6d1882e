package app.launcher;

/** An item of a host list. */
public interface HostItem {
}
