package app.launcher;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The holder of one at-a-glance tile: its layout inflated into the parent, bound to a style by
 * bind, which runs the data, colour and text steps that the tiles override, in that order.
 */
public abstract class BaseHolder extends BaseViewHolder {
    public final Context context;
    public final View rootView;
    public final TileHost host;
    /** Whether the tile takes taps and long presses (it has a dynamic background). */
    public final boolean largeMode;
    public InfoCardsPresenter layer;

    public BaseHolder(int layoutRes, ViewGroup parent, TileHost host, boolean largeMode) {
        super(null, LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false), false);
        this.rootView = this.itemView;
        this.context = this.itemView.getContext();
        this.host = host;
        this.largeMode = largeMode;
    }

    public void bind(BindingContext binding, CardAdapterDelegate delegate, AnyconsPalettes palettes) {
        bindData(binding, delegate, palettes);
        bindTheme(binding, delegate, palettes);
        applyTheme(this.context, palettes, binding);
        bindColors(this.context, palettes, binding);
        applyTextStyle(binding, delegate, palettes);
    }

    /** Fills the tile's views from the style and the delegate's data. */
    public void bindData(BindingContext binding, CardAdapterDelegate delegate, AnyconsPalettes palettes) {
    }

    /** Binds the style's theme; tiles that keep their theme apart from their data override it. */
    public void bindTheme(BindingContext binding, CardAdapterDelegate delegate, AnyconsPalettes palettes) {
    }

    /** Colours the tile's views from the palettes. */
    public void applyTheme(Context context, AnyconsPalettes palettes, BindingContext binding) {
    }

    /** The colour step; tiles written against updateColors override that instead. */
    public void bindColors(Context context, AnyconsPalettes palettes, BindingContext binding) {
        updateColors(context, palettes, binding);
    }

    public void updateColors(Context context, AnyconsPalettes palettes, BindingContext binding) {
    }

    /** The text step (sizes, fonts, colours); tiles written against applyState override that instead. */
    public void applyTextStyle(BindingContext binding, CardAdapterDelegate delegate, AnyconsPalettes palettes) {
        applyState(binding, delegate, palettes);
    }

    public void applyState(BindingContext binding, CardAdapterDelegate delegate, AnyconsPalettes palettes) {
    }

    /** The tile's inflated layout. */
    public final View getTileRoot() {
        return rootView;
    }

    public void applyStyle(TextStyle2 textStyle, BindingContext binding) {
    }
}
