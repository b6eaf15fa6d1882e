package app.launcher;

import android.view.View;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * A bound reference to OptionsAdapter.onDetailsClick: the options list hands it every row click
 * (the row, its value, the view clicked).
 */
public final class ItemOptionsHolderClick extends FunctionReferenceImpl implements Function3, ItemAdapterWrapper.Owner {
    public ItemOptionsHolderClick(int arity, Object receiver, Class owner, String name, String signature, int flags, int tag) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public Object invoke(Object row, Object value, Object view) {
        ((OptionsAdapter) this.receiver).onDetailsClick((OptionRow) row, value, (View) view);
        return UnitValue.INSTANCE;
    }

    @Override
    public void onOptionClicked(OptionRow row, Object value, View view) {
        invoke(row, value, view);
    }
}
