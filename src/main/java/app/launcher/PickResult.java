package app.launcher;

/** What an icon pick ended with: PickedResult carries the picked icon; any other result picked nothing. */
public class PickResult {
}
