package app.launcher;

import kotlin.jvm.functions.Function2;

/** A container definition that hands out a value loaded before: the save data, for kind 1. */
public final class SaveDataHolder implements Function2 {
    public final int kind;
    public final Object value;

    public SaveDataHolder(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return this.value;
    }
}
