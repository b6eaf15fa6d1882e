package app.launcher;

public class ConsentState {
}
