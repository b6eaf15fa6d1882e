package app.launcher;

public interface StateHolder {
}
