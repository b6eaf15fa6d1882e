package app.launcher;

import java.util.ArrayList;
import java.util.List;

/** The icon account that icons are drawn for; listeners hear of its changes. */
public class Account2 {
    public final List listeners = new ArrayList();

    /** The package's launcher icons, to check whether they are adaptive. */
    public final AdaptiveIconResolver requestIcon(String packageName) {
        return new AdaptiveIconResolver(packageName);
    }
}
