package app.launcher;

import java.util.ArrayList;

/** The pooling-container listeners that a view holds in its tag. */
public final class PoolingListenerHolder {
    public final ArrayList listeners = new ArrayList();
}
