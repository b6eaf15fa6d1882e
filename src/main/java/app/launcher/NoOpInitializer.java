package app.launcher;

import java.util.ArrayList;

/** An item data source built with no dependencies: it keeps the items added to it in order. */
public class NoOpInitializer implements ItemDataSource {
    public final ArrayList<Object> items = new ArrayList<>();

    public void add(Object item) {
        items.add(item);
    }
}
