package app.launcher;

import java.util.ArrayList;
import java.util.List;

/** The icon account that icons are drawn for; listeners hear of its changes. */
public class Account2 {
    public final List listeners = new ArrayList();
}
