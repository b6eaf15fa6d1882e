package app.launcher;

/** A request made to the icon loader. */
public abstract class BaseRequest {
}
