package app.launcher;

public class Database2 {
}
