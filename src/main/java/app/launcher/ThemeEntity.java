/*
 * Holds one saved theme's settings as an immutable value, with equality, hashing and a text form
 * built over its fields. Every field is set once in the constructor. fontSizeOverride copies
 * themeColorOverride and is left out of equals, hashCode and toString. These stay consistent with
 * each other because the two fields always hold the same value.
 */
package app.launcher;

import kotlin.jvm.internal.Intrinsics;

public final class ThemeEntity {
    public final int iconShapeId;
    public final float topPaddingPercentage;
    /**
     * May be null, and hashCode treats null as 0.
     */
    public final Integer textColorStrategy;
    /**
     * Part of equality, so two themes with identical settings but different creation times are not
     * equal.
     */
    public final long createdAt;
    public final String wallpaperId;
    public final boolean preferHybridMode;
    public final String iconPackDisplayName;
    public final int iconSizePercentage;
    public final String fontId;
    public final String iconPackPackageName;
    public final String creationReason;
    public final String atAGlanceStyleUuid;
    public final String creationReasonPayload;
    public final String themeId;
    public final Integer themeColorOverride;
    /** themeColorOverride, under the name the theme converter reads it by. */
    public final Integer fontSizeOverride;

    public ThemeEntity(String themeId, String wallpaperId, String iconPackPackageName, String iconPackDisplayName, int iconSizePercentage, int iconShapeId, String fontId, boolean preferHybridMode, Integer textColorStrategy, Integer themeColorOverride, String atAGlanceStyleUuid, float topPaddingPercentage, long createdAt, String creationReason, String creationReasonPayload) {
        this.themeId = themeId;
        this.wallpaperId = wallpaperId;
        this.iconPackPackageName = iconPackPackageName;
        this.iconPackDisplayName = iconPackDisplayName;
        this.iconSizePercentage = iconSizePercentage;
        this.iconShapeId = iconShapeId;
        this.fontId = fontId;
        this.preferHybridMode = preferHybridMode;
        this.textColorStrategy = textColorStrategy;
        this.themeColorOverride = themeColorOverride;
        // Takes the themeColorOverride argument, because there is no parameter of its own, so both
        // fields always hold the same Integer.
        this.fontSizeOverride = themeColorOverride;
        this.atAGlanceStyleUuid = atAGlanceStyleUuid;
        this.topPaddingPercentage = topPaddingPercentage;
        this.createdAt = createdAt;
        this.creationReason = creationReason;
        this.creationReasonPayload = creationReasonPayload;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThemeEntity)) {
            return false;
        }
        ThemeEntity themeEntity = (ThemeEntity) obj;
        // Compares every field except fontSizeOverride. areEqual treats two nulls as equal.
        // Float.compare treats NaN as equal to NaN but 0.0f as different from -0.0f, which matches
        // Float.hashCode.
        return Intrinsics.areEqual(this.themeId, themeEntity.themeId) && Intrinsics.areEqual(this.wallpaperId, themeEntity.wallpaperId) && Intrinsics.areEqual(this.iconPackPackageName, themeEntity.iconPackPackageName) && Intrinsics.areEqual(this.iconPackDisplayName, themeEntity.iconPackDisplayName) && this.iconSizePercentage == themeEntity.iconSizePercentage && this.iconShapeId == themeEntity.iconShapeId && Intrinsics.areEqual(this.fontId, themeEntity.fontId) && this.preferHybridMode == themeEntity.preferHybridMode && Intrinsics.areEqual(this.textColorStrategy, themeEntity.textColorStrategy) && Intrinsics.areEqual(this.themeColorOverride, themeEntity.themeColorOverride) && Intrinsics.areEqual(this.atAGlanceStyleUuid, themeEntity.atAGlanceStyleUuid) && Float.compare(this.topPaddingPercentage, themeEntity.topPaddingPercentage) == 0 && this.createdAt == themeEntity.createdAt && Intrinsics.areEqual(this.creationReason, themeEntity.creationReason) && Intrinsics.areEqual(this.creationReasonPayload, themeEntity.creationReasonPayload);
    }

    @Override
    public final int hashCode() {
        // Folds the fields in constructor order as h = h * 31 + fieldHash, starting from themeId's
        // hash, and overflow just wraps. For example, a themeId hash of 5 and a wallpaperId hash
        // of 7 give 5 * 31 + 7 = 162 before the next field is added. themeId, wallpaperId, fontId,
        // atAGlanceStyleUuid and creationReason are hashed with no null check, so a null in any of
        // them throws NullPointerException here. The other reference fields hash null as 0.
        // Booleans hash as 1231 for true and 1237 for false, as Boolean.hashCode does.
        return (((((((((((((((((((((((((((this.themeId.hashCode() * 31) + this.wallpaperId.hashCode()) * 31) + (this.iconPackPackageName == null ? 0 : this.iconPackPackageName.hashCode())) * 31) + (this.iconPackDisplayName == null ? 0 : this.iconPackDisplayName.hashCode())) * 31) + this.iconSizePercentage) * 31) + this.iconShapeId) * 31) + this.fontId.hashCode()) * 31) + (this.preferHybridMode ? 1231 : 1237)) * 31) + (this.textColorStrategy == null ? 0 : this.textColorStrategy.hashCode())) * 31) + (this.themeColorOverride == null ? 0 : this.themeColorOverride.hashCode())) * 31) + this.atAGlanceStyleUuid.hashCode()) * 31) + Float.hashCode(this.topPaddingPercentage)) * 31) + Long.hashCode(this.createdAt)) * 31) + this.creationReason.hashCode()) * 31) + (this.creationReasonPayload != null ? this.creationReasonPayload.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Lists the fields in constructor order, and StringBuilder.append prints a null field as
        // the text null.
        StringBuilder sb = new StringBuilder("ThemeEntity(themeId=");
        sb.append(this.themeId);
        sb.append(", wallpaperId=");
        sb.append(this.wallpaperId);
        sb.append(", iconPackPackageName=");
        sb.append(this.iconPackPackageName);
        sb.append(", iconPackDisplayName=");
        sb.append(this.iconPackDisplayName);
        sb.append(", iconSizePercentage=");
        sb.append(this.iconSizePercentage);
        sb.append(", iconShapeId=");
        sb.append(this.iconShapeId);
        sb.append(", fontId=");
        sb.append(this.fontId);
        sb.append(", preferHybridMode=");
        sb.append(this.preferHybridMode);
        sb.append(", textColorStrategy=");
        sb.append(this.textColorStrategy);
        sb.append(", themeColorOverride=");
        sb.append(this.themeColorOverride);
        sb.append(", atAGlanceStyleUuid=");
        sb.append(this.atAGlanceStyleUuid);
        sb.append(", topPaddingPercentage=");
        sb.append(this.topPaddingPercentage);
        sb.append(", createdAt=");
        sb.append(this.createdAt);
        sb.append(", creationReason=");
        sb.append(this.creationReason);
        sb.append(", creationReasonPayload=");
        sb.append(this.creationReasonPayload);
        sb.append(")");
        return sb.toString();
    }
}
