package app.launcher;

/** A remote service's API that requests are made to. */
public interface RemoteApi {
}
