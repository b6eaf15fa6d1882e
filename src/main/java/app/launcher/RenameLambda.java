package app.launcher;

/**
 * The rename sheet's submit callback (ActionDispatcher2 5): the entered text becomes the item's
 * label, unless it is the text the sheet opened with.
 */
public final class RenameLambda implements Callback {
    public final int kind;
    public final RenameController controller;
    public final String initialText;

    public RenameLambda(int kind, RenameController controller, String initialText) {
        this.kind = kind;
        this.controller = controller;
        this.initialText = initialText;
    }

    /** As the text input's button calls it (InputSubmitAction): the sheet, then the entered text. */
    @Override
    public Object invoke(Object host, Object entered) {
        if (entered != null && !entered.toString().trim().equals(initialText)) {
            controller.rename(entered.toString());
        }
        return UnitValue.INSTANCE;
    }
}
