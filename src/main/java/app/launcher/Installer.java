package app.launcher;

public class Installer {
}
