/*
 * Holds the suspended state of extractPaletteFromFile on WallpaperThemeManager and re-enters that
 * method when the coroutine resumes.
 */
package app.launcher;

import dralalio.launcher.theming.WallpaperThemeManager;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class ThemeContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final WallpaperThemeManager owner;

   public ThemeContinuation(WallpaperThemeManager owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit of label tells the re-entered method to continue from its saved state
      // instead of starting over.
      this.label |= Integer.MIN_VALUE;
      result = this.owner.extractPaletteFromFile(null, null, this);
      // A repeat suspension passes the marker upward; otherwise the result is wrapped in
      // ErrorUtilsKt.
      if(result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
         return result;
      } else {
         return new ErrorUtilsKt(result);
      }
   }
}
