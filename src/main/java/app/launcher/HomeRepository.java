package app.launcher;

public class HomeRepository {
}
