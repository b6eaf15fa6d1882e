package app.launcher;

/** A service made afresh for each request (the default module binds it as a factory). */
public class ScopedService {
}
