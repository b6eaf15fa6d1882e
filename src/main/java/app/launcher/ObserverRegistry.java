package app.launcher;

import java.util.ArrayList;

/** The home sections that registered to be told of the home screen's changes. */
public class ObserverRegistry {
    public final ArrayList observers = new ArrayList();
}
