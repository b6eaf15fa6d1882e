package app.launcher;

/** The icon assistant's settings, as its controller holds them. */
public interface AssistantSettings {
}
