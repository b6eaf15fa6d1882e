package app.launcher;

/** Whether the sheet shows all plans now, so its plans link leads back instead. */
public abstract class PlanViewFlags {
    public static boolean showGoBack;
}
