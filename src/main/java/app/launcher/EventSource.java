/*
 * Immutable value holding a source's numeric id, display name, account name and color, with
 * equality, hashing and a readable string all derived from those four fields.
 */
package app.launcher;

import kotlin.jvm.internal.Intrinsics;

public final class EventSource {
    public final long id;
    public final String name;
    public final String accountName;
    public final int color;

    public EventSource(int color, long id, String name, String accountName) {
        this.id = id;
        this.name = name;
        this.accountName = accountName;
        this.color = color;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof EventSource)) {
            return false;
        } else {
            EventSource that = (EventSource) other;
            if (this.id != that.id) {
                return false;
            } else if (!Intrinsics.areEqual(this.name, that.name)) {
                return false;
            } else if (!Intrinsics.areEqual(this.accountName, that.accountName)) {
                return false;
            } else {
                return this.color == that.color;
            }
        }
    }

    @Override
    public int hashCode() {
        long id = this.id;
        // The 64-bit id is folded to an int by XORing its high and low halves, then scaled by 31
        // before the name is mixed in; the account name is combined next, and the color is added
        // without a multiplier.
        int result = HashCodes.combine(this.name, (int) (id ^ id >>> 32) * 31, 31);
        return HashCodes.combine(this.accountName, result, 31) + this.color;
    }

    @Override
    public String toString() {
        return "EventSource(id=" + this.id + ", name=" + this.name + ", accountName=" + this.accountName + ", color=" + this.color + ")";
    }
}
