package app.launcher;

public class ClockDataStore {
}
