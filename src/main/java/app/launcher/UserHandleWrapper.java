package app.launcher;

public class UserHandleWrapper {
}
