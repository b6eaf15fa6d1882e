package app.launcher;

/** Hands out the value that the object it wraps provides. */
public interface DelegateProvider {
    Object getDelegateValue();
}
