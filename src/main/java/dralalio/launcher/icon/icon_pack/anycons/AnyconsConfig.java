package dralalio.launcher.icon.icon_pack.anycons;

public class AnyconsConfig {
}
