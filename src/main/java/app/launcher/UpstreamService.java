package app.launcher;

/** The upstream HTTP service that the app module binds under the qualifier "upstream". */
public interface UpstreamService {
}
