package app.launcher;

/** The launcher's main data, which the home screen reads. */
public class MainRepository {
}
