package app.launcher;

public class StateValue {
}
