/*
 * Pairs a user font with a hybrid-mode flag as a value type with equality and hashing, and gives
 * access to the font's stored file through getSource.
 */
package app.launcher;

import kotlin.jvm.internal.Intrinsics;

public final class UserFontConfiguration {

    public final boolean hybridMode;

    public final FontSource2 userFont;

    public UserFontConfiguration(FontSource2 lawDelayFont, boolean z) {
        this.userFont = lawDelayFont;
        this.hybridMode = z;
    }

    /** The font's file in the user font store, by its name, for reading the font back. */
    public final FontFileSource getSource() {
        // Uses only fileNamePrefix from the font and makes a new FontFileSource on every call.
        return new FontFileSource(userFont.fileNamePrefix);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserFontConfiguration)) {
            return false;
        }
        UserFontConfiguration lawDelayFontConfiguration = (UserFontConfiguration) obj;
        // Font equality depends on FontSource2's own equals, and the flag must also match.
        return Intrinsics.areEqual(userFont, lawDelayFontConfiguration.userFont) && hybridMode == lawDelayFontConfiguration.hybridMode;
    }

    @Override
    public final int hashCode() {
        // userFont must not be null, or this throws NullPointerException. The flag adds 1231 for
        // true and 1237 for false, as Boolean.hashCode does.
        return (userFont.hashCode() * 31) + (hybridMode ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "UserFontConfiguration(userFont=" + userFont + ", hybridMode=" + hybridMode + ")";
    }
}
