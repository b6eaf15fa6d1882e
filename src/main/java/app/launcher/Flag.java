package app.launcher;

public class Flag {
}
