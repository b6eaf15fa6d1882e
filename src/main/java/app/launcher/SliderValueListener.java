/*
 * Handles slider moves by rounding the value to an int, storing it as the owner's pressedOffset
 * and launching a SliderValueJob with the items and that offset.
 */
package app.launcher;

import com.google.android.material.slider.Slider;

import java.util.List;

public final class SliderValueListener implements SliderEventListener {
   public final HostCallback owner;
   public final List items;

   public SliderValueListener(HostCallback owner, List items) {
      this.owner = owner;
      this.items = items;
   }

   @Override
   public final void onStartTrackingTouch(SliderWidget widget) {
      Slider slider = (Slider)widget;
   }

   @Override
   public final void onValueChange(SliderWidget widget) {
      int offset = SliderMath.roundToInt(((Slider)widget).getValue());
      HostCallback owner = this.owner;
      ((SliderState)owner.state).pressedOffset = offset;
      // Each change launches a new job in the owner's scope, and this listener cancels none of the
      // earlier ones.
      CoroutineBuilders.launch(owner.scope, null, 0, new SliderValueJob(owner, this.items, offset, null), 3);
   }
}
