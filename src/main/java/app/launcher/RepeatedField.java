package app.launcher;

import java.util.List;

/** The list behind a repeated field of a generated message; a shared one is never changed. */
public interface RepeatedField extends List {
    boolean isModifiable();
}
