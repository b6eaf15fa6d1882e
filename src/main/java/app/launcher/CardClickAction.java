package app.launcher;

import android.view.View;

import common.RetryAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Clicks on the wallpaper list's cards (view, card): 3 a sheet tile, 4 a button card and 5 the
 * text card. A button card or tile runs its action with the view (WallpaperButtonCardItem,
 * RetryAction); the text card runs its owner, which reports the error and loads again.
 */
public final class CardClickAction implements BiAction {
    public final int kind;

    public CardClickAction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object target, Object item) {
        View view = (View) target;
        switch (this.kind) {
            case 3:
            case 4:
                if (item instanceof WallpaperButtonCardItem) {
                    ((WallpaperButtonCardItem) item).action.invoke(view);
                } else if (item instanceof RetryAction) {
                    ((Function1) ((RetryAction) item).action).invoke(view);
                }
                break;
            case 5:
                ((WallpaperTextCardItem) item).owner.invoke();
                break;
            default:
                throw new IllegalArgumentException("Unknown card click " + this.kind);
        }
        return Unit.INSTANCE;
    }
}
