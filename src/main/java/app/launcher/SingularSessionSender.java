package app.launcher;

public class SingularSessionSender {
}
