package app.launcher;

public class DeviceBrandChecker {
}
