package app.launcher;

/** The push messaging token of this install. */
public class PushTokenRepository {
}
