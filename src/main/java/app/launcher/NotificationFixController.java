package app.launcher;

/** The dialog that helps when notifications don't arrive: battery and autostart settings. */
public class NotificationFixController {
}
