/*
 * Value object naming an IconPack, with equality, hash and text form all derived from that one
 * field.
 */
package app.launcher;

import kotlin.jvm.internal.Intrinsics;

public final class MissingIconPackRequest extends BaseRequest {

    public final IconPack iconPack;

    public MissingIconPackRequest(IconPack iconPack) {
        this.iconPack = iconPack;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MissingIconPackRequest)) {
            return false;
        }
        MissingIconPackRequest that = (MissingIconPackRequest) other;
        // areEqual tolerates a null iconPack on either side, so two requests with null packs
        // compare equal.
        if (!Intrinsics.areEqual(this.iconPack, that.iconPack)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Unlike equals, this dereferences iconPack directly, so it needs a non-null pack.
        return this.iconPack.hashCode();
    }

    @Override
    public final String toString() {
        return "GetMissingIconPack(iconPack=" + this.iconPack + ")";
    }
}
