package app.launcher;

/** A second type under which the upstream service binding is also found. */
public interface UpstreamApi {
}
