package app.launcher;

public class HostState {
}
