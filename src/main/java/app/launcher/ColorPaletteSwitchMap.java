/*
 * Builds a table once, at class load, from each ColorPalette constant's ordinal to a case number
 * from 1 to 3, for use by switch statements over that enum.
 */
package app.launcher;

import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig;

public abstract class ColorPaletteSwitchMap {
   // Maps each palette's ordinal to its switch case index.
   public static final int[] $SwitchMap$dralalio$launcher$icon$icon_pack$anycons$AnyconsConfig$Marble$ColorPalette;

   static {
      // Sized to the enum's current constant count; slots of unlisted constants stay 0, which
      // matches no case.
      int[] caseIndexes = new int[AnyconsConfig.Marble.ColorPalette.values().length];
      // Catching NoSuchFieldError keeps class initialisation working if a listed constant no
      // longer exists.
      try {
         caseIndexes[AnyconsConfig.Marble.ColorPalette.WHITE.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         caseIndexes[AnyconsConfig.Marble.ColorPalette.BLACK.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         caseIndexes[AnyconsConfig.Marble.ColorPalette.THEME_COLORS.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$dralalio$launcher$icon$icon_pack$anycons$AnyconsConfig$Marble$ColorPalette = caseIndexes;
   }
}
