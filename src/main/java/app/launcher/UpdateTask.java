/*
 * Runs one deferred change against a CardWidget, chosen by kind. Kind 0 animates from the current
 * frame to a frame interpolated by value between the composition's start and end frames. Kind 1
 * jumps straight to that frame. Any other kind sets progress directly. Kinds 0 and 1 need a
 * composition, so without one they queue a copy of themselves in pendingTasks.
 */
package app.launcher;

import com.airbnb.lottie.utils.MiscUtils;

public final class UpdateTask implements Task {
    public final int kind;
    public final CardWidget owner;
    public final float value;

    public UpdateTask(CardWidget owner, float value, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final void run() {
        // Without a composition the task is queued again until one is available.
        switch (this.kind) {
            case 0:
                CardWidget cardWidget = this.owner;
                AnimationComposition composition = cardWidget.composition;
                float f = this.value;
                if (composition == null) {
                    cardWidget.pendingTasks.add(new UpdateTask(cardWidget, f, 0));
                } else {
                    Animator2 animator2 = cardWidget.animator;
                    float startFrame = composition.startFrame;
                    float endFrame = composition.endFrame;
                    // The target frame is interpolated from value, not a duration; with start 10,
                    // end 50 and value 0.5 it is 30.
                    float duration = MiscUtils.lerp(startFrame, endFrame, f);
                    float currentFrame = animator2.currentFrame;
                    animator2.animateTo(currentFrame, duration);
                }
                break;
            case 1:
                CardWidget cardWidget2 = this.owner;
                AnimationComposition composition2 = cardWidget2.composition;
                float f2 = this.value;
                if (composition2 == null) {
                    cardWidget2.pendingTasks.add(new UpdateTask(cardWidget2, f2, 1));
                } else {
                    float startFrame2 = composition2.startFrame;
                    // The frame is truncated to int, so 30.7 becomes 30.
                    cardWidget2.setCurrentFrame((int) MiscUtils.lerp(startFrame2, composition2.endFrame, f2));
                }
                break;
            default:
                // Covers every kind other than 0 and 1 and needs no composition.
                this.owner.setProgress(this.value);
                break;
        }
    }
}
