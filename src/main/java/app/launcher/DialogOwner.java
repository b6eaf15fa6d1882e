package app.launcher;

/**
 * Who a sheet reports to (DialogScope.params.owner), as the icon pack's default-icon sheet names
 * it; the sheet reads nothing from it.
 */
public interface DialogOwner {
}
