package app.launcher;

/** One installed app as its App row stores it. */
public final class AppSummary {
    public String packageName;
    public String className;
    public long user;
    public int flags;
    public long versionCode;
    public long lastUpdatedDate;
    public long installDate;
}
