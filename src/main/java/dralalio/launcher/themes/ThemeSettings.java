package dralalio.launcher.themes;

public class ThemeSettings {
}
