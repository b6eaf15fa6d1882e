package app.launcher;

/** A sheet that can wait on one request at a time, such as an icon pick. */
public class SheetHostBase {
    public Object pending;
}
