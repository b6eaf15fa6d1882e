/*
 * Identifies a theme source by its embedded theme id. Equality, hashing and toString use only that
 * id.
 */
package app.launcher;

import kotlin.jvm.internal.Intrinsics;

public final class EmbeddedThemeSource extends ThemeSource {
   public final String embeddedThemeId;
   /** embeddedThemeId, under the name the theme mapper reads it by. */
   public final String themeId;

   public EmbeddedThemeSource(String embeddedThemeId) {
      this.embeddedThemeId = embeddedThemeId;
      this.themeId = embeddedThemeId;
   }

   @Override
   public String toString() {
      return StringConcat.concat("FromEmbeddedTheme(embeddedThemeId=", this.embeddedThemeId, ")");
   }

   @Override
   public int hashCode() {
      // hashCode is called on the id directly, so a null id throws here, while equals still treats
      // two null ids as equal.
      return this.embeddedThemeId.hashCode();
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof EmbeddedThemeSource)) {
         // The class is final, so only another EmbeddedThemeSource with the same id is ever equal.
         return false;
      } else {
         EmbeddedThemeSource that = (EmbeddedThemeSource)other;
         return Intrinsics.areEqual(this.embeddedThemeId, that.embeddedThemeId);
      }
   }
}
