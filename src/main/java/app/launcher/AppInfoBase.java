package app.launcher;

/** What every app of the list has: the App table row it is backed by (null for apps that have none). */
public class AppInfoBase {
    public AppEntry identity;
}
