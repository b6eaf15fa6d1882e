package app.launcher;

/**
 * The rename sheet's change callback (ActionDispatcher2 5): told the text as it is typed, it
 * answers whether the text changed from the one the sheet opened with (so the button can be
 * enabled only then).
 */
public final class InputLambda implements Callback {
    public final int kind;
    public final String initialText;

    public InputLambda(int kind, String initialText) {
        this.kind = kind;
        this.initialText = initialText;
    }

    @Override
    public Object invoke(Object text, Object unused) {
        String typed = text == null ? "" : text.toString().trim();
        return Boolean.valueOf(!typed.isEmpty() && !typed.equals(initialText));
    }
}
