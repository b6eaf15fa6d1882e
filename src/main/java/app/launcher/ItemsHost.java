package app.launcher;

import java.util.List;

/** Holds the items that a list currently shows. */
public interface ItemsHost {
    List<ViewType> getItems();
}
