/*
 * Serves as one of three lifecycle-driven helpers, picked by the constructor used and stored in
 * kind. Kind 0 waits for the first resume, posts delayed emoji loading to the main thread and then
 * unregisters. Kind 1 registers with a home activity and a fragment back stack, and keeps the
 * FRAGMENT layer in a module's activeStates in step with whether the stack has entries. Kind 2
 * completes a coroutine once the lifecycle reaches started. Each androidx lifecycle callback
 * forwards to the matching handle method, which switches on kind.
 */
package app.launcher;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.emoji2.text.EmojiCompatInitializer;

import dralalio.launcher.ui.HomeActivity;

import java.util.Set;
import androidx.lifecycle.Lifecycle;

public final class ActivityStateObserver implements PausableView, androidx.lifecycle.DefaultLifecycleObserver {
   // 0: delayed emoji loading, 1: home screen fragment state, 2: coroutine resume
   public final int kind;
   /**
    * Holds the Lifecycle for kind 0, the EmptyModule for kind 1 and the BlockingCoroutine for kind
    * 2; the handlers cast it by kind, so a kind and target that don't match would throw
    * ClassCastException.
    */
   public final Object target;

   /**
    * Unlike kind 1, this constructor does not add itself to any lifecycle; it keeps the lifecycle
    * only so handleResume can remove this observer from it.
    */
   public ActivityStateObserver(EmojiCompatInitializer initializer, final Lifecycle renderer) {
      this.kind = 0;
      this.target = renderer;
   }

   public ActivityStateObserver(BlockingCoroutine coroutine) {
      this.kind = 2;
      this.target = coroutine;
   }

   /**
    * Registers with the activity lifecycle and with the back stack's listeners first, then sets
    * the starting state, so the module matches the stack before any change is reported.
    */
   public ActivityStateObserver(HomeActivity activity, final FragmentBackStack backStack, final EmptyModule module) {
      this.kind = 1;
      this.target = module;
      activity.getLifecycle().addObserver(this);
      BackStackListener listener = new BackStackListener(this, backStack);
      backStack.backStackListeners.add(listener);
      boolean hasEntries;
      // FRAGMENT is present exactly when the stack is non-empty; for example, a size of 0 removes
      // it and a size of 2 adds it.
      if(backStack.backStackSize() > 0) {
         hasEntries = true;
      } else {
         hasEntries = false;
      }

      Set states = module.activeStates;
      ScreenLayer layer = ScreenLayer.FRAGMENT;
      if(hasEntries) {
         states.add(layer);
      } else {
         states.remove(layer);
      }

      // The module is refreshed after the set changes so the new state takes effect.
      module.refresh();
   }

   private final void skipCreate() {
   }

   private final void skipStart() {
   }

   private final void skipResume() {
   }

   private final void skipPause() {
   }

   private final void skipStop() {
   }

   private final void skipDestroy() {
   }

   private final void skipAttach() {
   }

   private final void skipDetach() {
   }

   private final void skipShow() {
   }

   private final void skipHide() {
   }

   private final void skipFocus() {
   }

   private final void skipBlur() {
   }

   @Override
   public final void handleStart() {
      // Only kind 2 acts on start, completing the coroutine with UnitValue.INSTANCE so whatever
      // waits on it can resume.
      switch(this.kind) {
      case 0:
      case 1:
         break;
      default:
         ((BlockingCoroutine)this.target).complete(UnitValue.INSTANCE);
      }

   }

   @Override
   public final void handleDestroy() {
      switch(this.kind) {
      case 0:
         break;
      // On destroy the FRAGMENT layer is cleared whatever the stack holds, and the module
      // refreshed, so no stale layer outlives the activity.
      case 1:
         EmptyModule module = (EmptyModule)this.target;
         ScreenLayer layer = ScreenLayer.FRAGMENT;
         module.activeStates.remove(layer);
         module.refresh();
      default:
         break;
      }

   }

   @Override
   public final void handlePause() {
      // Pause and stop only read kind and do nothing for any kind.
      int currentKind = this.kind;
   }

   @Override
   public final void handleStop() {
      int currentKind = this.kind;
   }

   @Override
   public final void handleResume() {
      switch(this.kind) {
      case 0:
         Handler handler;
         // From API 28 an async handler is used, whose messages are not held back by
         // synchronization barriers on the main looper.
         if(Build.VERSION.SDK_INT >= 28) {
            handler = Handler.createAsync(Looper.getMainLooper());
         } else {
            handler = new Handler(Looper.getMainLooper());
         }

         Runnable task = new EmojiLoadTask();
         // Emoji loading runs 500 ms after the first resume; removing the observer right after
         // means later resumes never schedule it again.
         handler.postDelayed(task, 500L);
         ((Lifecycle)this.target).removeObserver(this);
      default:
         break;
      }

   }

   // The lifecycle's callbacks go to the handlers above.
   @Override
   public final void onStart(androidx.lifecycle.LifecycleOwner owner) {
      handleStart();
   }

   @Override
   public final void onResume(androidx.lifecycle.LifecycleOwner owner) {
      handleResume();
   }

   @Override
   public final void onPause(androidx.lifecycle.LifecycleOwner owner) {
      handlePause();
   }

   @Override
   public final void onStop(androidx.lifecycle.LifecycleOwner owner) {
      handleStop();
   }

   @Override
   public final void onDestroy(androidx.lifecycle.LifecycleOwner owner) {
      handleDestroy();
   }
}
