package app.launcher;

public class Property2 {
}
