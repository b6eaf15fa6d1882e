/*
 * Two-argument callback that sets the target's enabled flag, launches an IconTask in the handler's
 * scope and returns Unit. The kind only changes the IconTask's last argument: 0 for kind 0, 1 for
 * any other kind.
 */
package app.launcher;

import android.view.View;
import kotlin.jvm.functions.Function2;

public final class SwitchActionRunner implements Function2 {
   public final int kind;
   public final FlagHolder target;
   public final IconPage handler;

   public SwitchActionRunner(FlagHolder target, IconPage handler, int kind) {
      this.kind = kind;
      this.target = target;
      this.handler = handler;
   }

   @Override
   public final Object invoke(Object context, Object view) {
      int k = this.kind;
      // Both casts run first, so an argument of the wrong type throws ClassCastException before
      // the flag changes.
      ActionContext actionContext = (ActionContext) context;
      View clickedView = (View) view;
      switch (k) {
         case 0: {
            // In both branches the flag is set before the coroutine is launched.
            this.target.enabled = true;
            IconPage pendingCallbackSource = this.handler;
            CoroutineBuilders.launch(pendingCallbackSource.scope, null, 0, new IconTask(pendingCallbackSource, null, 0), 3);
            break;
         }
         default: {
            this.target.enabled = true;
            IconPage pendingCallbackSource = this.handler;
            CoroutineBuilders.launch(pendingCallbackSource.scope, null, 0, new IconTask(pendingCallbackSource, null, 1), 3);
            break;
         }
      }
      return UnitValue.INSTANCE;
   }
}
