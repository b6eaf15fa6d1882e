package app.launcher;

/**
 * Declares no methods; the date and time formatter is bound and injected under this type, apart
 * from the types bound under Marker.
 */
public interface DateTimeFormatterKey {
}
