/*
 * Transition listener that, on start, passes its stored target and items to owner.beginTransition
 * with a null third argument. It removes itself from the transition when that transition ends; it
 * ignores pause, resume and cancel.
 */
package app.launcher;

import android.transition.Transition;

import java.util.ArrayList;

public final class TransitionStartListener implements Transition.TransitionListener {
   public final TransitionHost owner;
   public final Object target;
   public final ArrayList items;

   public TransitionStartListener(TransitionHost owner, Object target, ArrayList items) {
      this.owner = owner;
      this.target = target;
      this.items = items;
   }

   @Override
   public final void onTransitionStart(Transition transition) {
      Object target = this.target;
      ArrayList items = this.items;
      // The fields are read into locals first; the null third argument is passed on as it stands.
      this.owner.beginTransition(target, items, null);
   }

   @Override
   public final void onTransitionEnd(Transition transition) {
      // Detaching on end stops a later run of the same Transition object from calling
      // beginTransition again.
      transition.removeListener(this);
   }

   @Override
   public final void onTransitionResume(Transition transition) {
   }

   @Override
   public final void onTransitionCancel(Transition transition) {
   }

   @Override
   public final void onTransitionPause(Transition transition) {
   }
}
