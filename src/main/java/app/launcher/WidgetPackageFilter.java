package app.launcher;

/** Picks the widget providers of one package (SwitchAction 28 compares a provider's package with packageName). */
public final class WidgetPackageFilter {
    public final String packageName;

    public WidgetPackageFilter(String packageName) {
        this.packageName = packageName;
    }
}
