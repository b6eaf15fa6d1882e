package app.launcher;

import dralalio.launcher.icon.IconShape;

import kotlin.jvm.functions.Function3;

/**
 * The check handler of one tile of the icon shape sheet (IconPackSetupAction 3): when the tile
 * becomes checked and its shape is not the one held, the held shape (the box's element) becomes
 * it, the tiles redraw, and the sheet's shape reload (the launcher, null when there is nothing to
 * reload) runs again.
 */
public final class ShapeSelectAction implements Function3 {
    public final ListenerViewRef selection;
    public final IconShape shape;
    public final SelectionLauncher launcher;
    public final int kind;

    public ShapeSelectAction(ListenerViewRef selection, IconShape shape, SelectionLauncher launcher, int kind) {
        this.selection = selection;
        this.shape = shape;
        this.launcher = launcher;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object options, Object view, Object checked) {
        if ((boolean) checked && this.shape != this.selection.element) {
            this.selection.element = this.shape;
            OptionHolder holder = (OptionHolder) options;
            holder.refresh();
            if (this.launcher != null) {
                CoroutineBuilders.launch(holder.scope, null, 0, new ActionLambda(this.launcher, holder, null, this.kind), 3);
            }
        }
        return UnitValue.INSTANCE;
    }
}
