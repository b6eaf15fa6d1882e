package app.launcher;

public class SignInRequest {
}
