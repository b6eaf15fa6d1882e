package app.launcher;

/** The icon pack source that stands for the system's own icons: no pack is applied. */
public class SystemIconPack implements IconPack {
    public static final SystemIconPack INSTANCE = new SystemIconPack();

    private SystemIconPack() {
    }

    @Override
    public String toString() {
        return "System";
    }
}
