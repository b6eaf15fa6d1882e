package app.launcher;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/**
 * A named set of apps on the home screen (pinned, notifications, media, a folder), kept in order;
 * it reads as the list of its apps, and is equal only to itself.
 */
public class AppGroup extends AbstractList<App> {
    public final long uid;
    public final int type;
    public int color;
    public int groupKind;
    public final List apps;
    public final List items;
    public final List allApps;
    /** The group's apps, as the onboarding counts them. */
    public final List entries;

    /** The user profile the group belongs to; 0 is the device owner's. */
    public int profileId;

    /** The group's state; 1 marks it for SurveyStepAction kind 1's filter. */
    public int state;

    public AppGroup(long uid, int type) {
        this.uid = uid;
        this.type = type;
        this.apps = new ArrayList();
        this.items = this.apps;
        this.allApps = this.apps;
        this.entries = this.apps;
    }

    @Override
    public App get(int index) {
        return (App) apps.get(index);
    }

    @Override
    public int size() {
        return apps.size();
    }

    @Override
    public boolean equals(Object other) {
        return this == other;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(this);
    }
}
