package app.launcher;

/** The secret commands screen's state: the command last run and what it printed, none yet. */
public final class CommandState {
    public String lastCommand;
    public String output;
}
