/*
 * A Kotlin no-argument function whose invoke result depends on kind: 0 asks the holder's handler
 * for an item, and any other value builds the expand-more row for advanced preferences from the
 * holder's context.
 */
package app.launcher;

import dralalio.launcher.R;
import kotlin.jvm.functions.Function0;

public final class ExpandMoreItem implements Function0 {
    // Selects which of the merged suppliers this instance acts as.
    public final int kind;
    public final OptionsAdapter holder;

    public ExpandMoreItem(OptionsAdapter holder, int i) {
        this.kind = i;
        this.holder = holder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The cast requires the holder's handler to be a RewardGiftHandler, or invoke
                // throws ClassCastException.
                return ((RewardGiftHandler) this.holder.handler).getItem(5, true);
            default:
                return OptionRowFactory.create(this.holder.context, OptionAction2.MORE, R.drawable.ic_ip_act_expand_more, R.string.pref_advanced, null, 0, null, 1012);
        }
    }
}
