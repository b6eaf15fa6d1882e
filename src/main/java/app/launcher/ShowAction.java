package app.launcher;

/**
 * A sheet's positive action by kind. Kind 14 (the web search suggestions sheet, SwitchAction 26):
 * the option the user chose (the sheet's selected item, an engine's id) is stored as the chosen
 * engine; with none chosen the stored one stays.
 */
public final class ShowAction implements Callback {
    public final int kind;
    public final Object payload;

    public ShowAction(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public Object invoke(Object scope, Object result) {
        if (kind == 14 && scope instanceof DialogScope) {
            Object chosen = ((DialogScope) scope).selectedItem;
            if (chosen instanceof Integer) {
                ((SuggestionsState) payload).selectedIndex.set(chosen);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
