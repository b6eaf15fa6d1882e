package app.launcher;

/**
 * The time and date texts of the home screen, as the container hands them out.
 */
public interface DateTimeTexts {
}
