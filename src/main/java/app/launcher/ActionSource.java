package app.launcher;

/** Where a settings action comes from, as its row hands it to the action (SettingsLambda body 2). */
public interface ActionSource {
}
