package app.launcher;

public class ColorStore {
}
