package app.launcher;

import java.util.List;

/** The items of the list's current session. */
public interface SessionHolder {
    List getItems();
}
