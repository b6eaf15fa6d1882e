package app.launcher;

/** Hands out an instance when asked. */
public interface InstanceProvider {
    Object get();
}
