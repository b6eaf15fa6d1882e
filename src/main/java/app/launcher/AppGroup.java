package app.launcher;

import java.util.ArrayList;
import java.util.List;

/**
 * A named set of apps on the home screen (pinned, notifications, media, a folder), kept in order.
 */
public class AppGroup {
    public final long uid;
    public final int type;
    public int color;
    public int groupKind;
    public final List apps;
    public final List items;
    /** The user profile the group belongs to; 0 is the device owner's. */
    public int profileId;

    public AppGroup(long uid, int type) {
        this.uid = uid;
        this.type = type;
        this.apps = new ArrayList();
        this.items = this.apps;
    }
}
