package app.launcher;

import dralalio.launcher.icon.anycon_voting.AppVoteRecord;

import kotlin.jvm.functions.Function1;

/** Turns a list element into its text for joinToString; kind 19: an icon vote's app label. */
public final class RewardHandler implements Function1<Object, Object> {
    public final int kind;

    public RewardHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object item) {
        if (kind == 19) {
            return ((AppVoteRecord) item).label;
        }
        return String.valueOf(item);
    }
}
