/*
 * Value object that describes an icon pack by package name, label, version code and a replacement
 * flag, and exposes them through NameProvider. The package name serves as the id, the label as the
 * display name and the flag as the enabled state. Equality and hashing cover all four fields, so
 * two entries differ when any one of them does.
 */
package app.launcher;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;

public final class IconPackInfo implements NameProvider {

    public final String packageName;
    public final String label;

    public final long versionCode;

    public final boolean shouldFindReplacements;

    public IconPackInfo(long versionCode, String packageName, String label, boolean shouldFindReplacements) {
        this.packageName = packageName;
        this.label = label;

        this.versionCode = versionCode;

        this.shouldFindReplacements = shouldFindReplacements;
    }

    @Override
    public final String getDisplayName(Context context) {
        // The context is ignored and the stored label is returned unchanged.
        return this.label;
    }


    @Override
    public final String getId() {
        return this.packageName;
    }

    @Override
    public final boolean isAvailable() {
        // Always reports unavailable, whatever the stored fields hold.
        return false;
    }

    @Override
    public final boolean isEnabled() {
        return this.shouldFindReplacements;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof IconPackInfo)) return false;
        IconPackInfo other = (IconPackInfo) obj;
        if (!Intrinsics.areEqual(this.packageName, other.packageName)) return false;
        if (!Intrinsics.areEqual(this.label, other.label)) return false;
        if (this.versionCode != other.versionCode) return false;
        return this.shouldFindReplacements == other.shouldFindReplacements;
    }

    @Override
    public final int hashCode() {
        int result = HashUtil.hashString(this.label, this.packageName.hashCode() * 31, 31);
        long j = this.versionCode;
        // Folds the 64-bit version code into an int the way Long.hashCode does, then adds 1231 or
        // 1237 for true or false as Boolean.hashCode does, scaling by 31 between steps.
        return ((result + ((int) (j ^ (j >>> 32)))) * 31) + (this.shouldFindReplacements ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        // The text names the type ThirdPartyIconPackInfo and gives the flag a longer name than the
        // field uses here.
        return StringConcat.builder("ThirdPartyIconPackInfo(packageName=", this.packageName, ", label=", this.label, ", versionCode=").append(this.versionCode).append(", shouldFindReplacementsIfIconAssistantIsEnabled=").append(this.shouldFindReplacements).append(")").toString();
    }

    /** The pack's package name. */
    public final String getPackName() {
        // Returns the same value as getId.
        return packageName;
    }
}
