package app.launcher;

public final class SettingsBuilder extends MessageBuilder {
    public SettingsBuilder(ProtoMessage message) {
        super(message);
    }
}
