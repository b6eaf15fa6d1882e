package app.launcher;

public class ScreenRepository {
}
