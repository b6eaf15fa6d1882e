/*
 * Immutable value describing a theme-share error: an icon resource, a reason with its description,
 * a suggested fix, and a learn-more URL that may be null, with value-based equality and a readable
 * string form.
 */
package app.launcher;

import kotlin.jvm.internal.Intrinsics;

public final class ThemeShareErrorInfo {
    public final CharSequence fixDescription;
    public final int iconRes;
    public final CharSequence reason;
    public final CharSequence reasonDescription;
    public final String learnMoreUrl;

    public ThemeShareErrorInfo(int iconRes, CharSequence reason, CharSequence reasonDescription, CharSequence fixDescription, String learnMoreUrl) {
        this.iconRes = iconRes;
        this.reason = reason;
        this.reasonDescription = reasonDescription;
        this.fixDescription = fixDescription;
        this.learnMoreUrl = learnMoreUrl;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Two instances are equal only when all five fields match; Intrinsics.areEqual treats two
        // nulls as equal.
        return other instanceof ThemeShareErrorInfo && this.iconRes == ((ThemeShareErrorInfo) other).iconRes && Intrinsics.areEqual(this.reason, ((ThemeShareErrorInfo) other).reason) && Intrinsics.areEqual(this.reasonDescription, ((ThemeShareErrorInfo) other).reasonDescription) && Intrinsics.areEqual(this.fixDescription, ((ThemeShareErrorInfo) other).fixDescription) && Intrinsics.areEqual(this.learnMoreUrl, ((ThemeShareErrorInfo) other).learnMoreUrl);
    }

    @Override
    public final int hashCode() {
        int result = this.iconRes;
        // Fields are folded in declaration order with multiplier 31. reason, reasonDescription and
        // fixDescription are dereferenced directly, so a null in any of them throws here, while a
        // null learnMoreUrl adds 0. For example, iconRes 1 with the other four hashes all 0 gives
        // 1*31^4 = 923521.
        result = (((((((result * 31) + this.reason.hashCode()) * 31) + this.reasonDescription.hashCode()) * 31) + this.fixDescription.hashCode()) * 31) + (this.learnMoreUrl != null ? this.learnMoreUrl.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        // Produces, for example, ThemeShareErrorInfo(iconRes=5, reason=..., ...,
        // learnMoreUrl=null).
        StringBuilder builder = new StringBuilder();
        builder.append("ThemeShareErrorInfo(");
        builder.append("iconRes=").append(this.iconRes).append(", ");
        builder.append("reason=").append(this.reason).append(", ");
        builder.append("reasonDescription=").append(this.reasonDescription).append(", ");
        builder.append("fixDescription=").append(this.fixDescription).append(", ");
        builder.append("learnMoreUrl=").append(this.learnMoreUrl).append(")");
        return builder.toString();
    }
}
