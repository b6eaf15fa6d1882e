package app.launcher;

/** What a sheet row's action runs in: the sheet that shows the row. */
public interface ActionContext {
}
