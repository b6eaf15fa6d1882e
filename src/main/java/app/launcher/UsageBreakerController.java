package app.launcher;

/** The usage breaker's dialogs; without notification access it asks to change the settings. */
public class UsageBreakerController {
}
