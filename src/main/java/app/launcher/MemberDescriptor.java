/*
 * Immutable description of a member: name, signature, offset, owner, type name and a flags
 * bitmask. The predicates read single bits of flags, and isHidden also matches "test" in the
 * signature. equals and hashCode cover all six fields, while toString shows only signature and
 * flags.
 */
package app.launcher;

import b.ContextKeys;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class MemberDescriptor implements MemberInfo {
    public final String name;
    public final String signature;
    public final long offset;
    public final String owner;
    public final String typeName;
    public final int flags;

    /**
     * Follows the copy-with-defaults pattern. Each set mask bit (2 signature, 4 offset, 8 owner,
     * 32 flags) keeps the original's value and ignores the argument, and name and typeName are
     * always kept. For example, mask 6 keeps signature and offset but takes the given owner and
     * flags.
     */
    public static MemberDescriptor copy$default(MemberDescriptor memberDescriptor, String str, long j, String str2, int i, int i2) {
        String str3 = memberDescriptor.name;
        String str4 = str;
        if ((i2 & 2) != 0) {
            str4 = memberDescriptor.signature;
        }
        if ((i2 & 4) != 0) {
            j = memberDescriptor.offset;
        }
        String str5 = str2;
        if ((i2 & 8) != 0) {
            str5 = memberDescriptor.owner;
        }
        String str7 = memberDescriptor.typeName;
        int i3 = i;
        if ((i2 & 32) != 0) {
            i3 = memberDescriptor.flags;
        }
        return new MemberDescriptor(str3, str4, j, str5, str7, i3);
    }

    @Override
    public final boolean isNullable() {
        return (this.flags & 2) == 2;
    }

    public final boolean isOverridable() {
        // Needs bits 1 and 1024, bits 2 and 16 clear, and not hidden; flags 1025 with a signature
        // lacking "test" passes. It never overlaps isAbstractCandidate, which needs bit 2.
        return !isNullable() && (this.flags & 16) != 16 && (this.flags & 1) == 1 && (this.flags & 1024) == 1024 && !isHidden();
    }

    public final boolean isVoided() {
        return (this.flags & 8) == 8;
    }

    public final boolean isAbstractCandidate() {
        // Needs bits 1, 2 and 1024, bit 8 clear, and not hidden; for example flags 1027 passes,
        // while 1035 fails on bit 8.
        return !isVoided() && (this.flags & 1024) == 1024 && isNullable() && (this.flags & 1) == 1 && !isHidden();
    }

    public MemberDescriptor(String str, String str2, long j, String str3, String str4, int i) {
        this.name = str;
        this.signature = str2;
        this.offset = j;
        this.owner = str3;
        this.typeName = str4;
        this.flags = i;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public String getSignature() {
        return this.signature;
    }

    @Override
    public long getOffset() {
        return this.offset;
    }

    @Override
    public String getOwner() {
        return this.owner;
    }

    public final boolean isHidden() {
        // The match is case-sensitive, so "Test" in a signature does not hide a member.
        return (this.flags & 128) == 128 || StringsKt.contains(this.signature, "test", false);
    }

    @Override
    public final String describe() {
        // Bit 8 adds " (Voided)" after the decoded flags on the second line.
        return DialogSheetUtils.buildOrderDetails(this) + "\n" + ("flags: " + ContextKeys.flagsToString(this.flags) + (isVoided() ? " (Voided)" : ""));
    }

    public String toString() {
        String flagsToString = ContextKeys.flagsToString(this.flags);
        return "Pe(s='" + this.signature + "', f=" + flagsToString + ')';
    }

    public int hashCode() {
        // name must be non-null here, while a null typeName adds 0; the long offset is folded to
        // an int by XORing its high and low halves.
        int hashCode = this.name.hashCode() * 31;
        int hashString = HashUtil.hashString(this.signature, hashCode, 31);
        long offset = this.offset;
        int hashString2 = HashUtil.hashString(this.owner, (hashString + (int) (offset ^ (offset >>> 32))) * 31, 31);
        int hashCode3 = (hashString2 + (this.typeName == null ? 0 : this.typeName.hashCode())) * 31;
        return hashCode3 + this.flags;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MemberDescriptor)) {
            return false;
        }
        MemberDescriptor memberDescriptor = (MemberDescriptor) obj;
        MemberDescriptor memberDescriptor2 = memberDescriptor;
        // Compares all six fields, with areEqual treating two nulls as equal.
        return (!Intrinsics.areEqual(this.name, memberDescriptor2.name) || !Intrinsics.areEqual(this.signature, memberDescriptor2.signature) || this.offset != memberDescriptor2.offset || !Intrinsics.areEqual(this.owner, memberDescriptor2.owner) || !Intrinsics.areEqual(this.typeName, memberDescriptor2.typeName) || this.flags != memberDescriptor2.flags) ? false : true;
    }
}
