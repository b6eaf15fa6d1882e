/*
 * Drives a clear-text end icon for an input layout, which is wanted only while the attached edit
 * text or the focus view has focus and the text is non-empty. setUpAnimators builds a show set,
 * which runs a 0.8-to-1 animator and a 0-to-1 animator together, and a single 1-to-0 hide
 * animator; animateEndIcon switches between the two. Text changes and focus changes both route
 * into animateEndIcon, gated on delegateHost.pendingCheck in opposite ways. setUpAnimators must
 * run before any animateEndIcon call, because both animator fields start out null.
 */
package app.launcher;

import android.animation.AnimatorSet;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.EditText;

import dralalio.launcher.R;

public final class ClearTextEndIconDelegate extends EndIconDelegate {
    public final ClickListener clickListener = new ClickListener(1, this);
    public EditText editText;
    public final int longDuration;
    public final TimeInterpolator linearOutInterpolator;
    public AnimatorSet showHideAnimator;
    public final TimeInterpolator fastOutSlowInterpolator;
    public final FocusListener focusChangeListener = new FocusListener(0, this);
    public final int shortDuration;
    public ValueAnimator scaleOutAnimator;

    public ClearTextEndIconDelegate(InputLayout inputLayout) {
        super(inputLayout);
        // Both durations are read with the same theme attribute, passing 100 and 150 as the
        // respective defaults.
        this.shortDuration = MotionUtils.resolveInt(inputLayout.getContext(), R.attr.motionDurationShort3, 100);
        this.longDuration = MotionUtils.resolveInt(inputLayout.getContext(), R.attr.motionDurationShort3, 150);
        this.fastOutSlowInterpolator = MotionUtils.resolveInterpolator(inputLayout.getContext(), R.attr.motionEasingLinearInterpolator, AnimationUtils.linearInterpolator);
        this.linearOutInterpolator = MotionUtils.resolveInterpolator(inputLayout.getContext(), R.attr.motionEasingEmphasizedInterpolator, AnimationUtils.emphasizedInterpolator);
    }

    /**
     * Returns false while no edit text is attached; otherwise it needs focus on the edit text or
     * the focus view, plus at least one character of text.
     */
    public final boolean shouldShowEndIcon() {
        View view = this.editText;
        return view != null && (view.hasFocus() || this.focusView.hasFocus()) && this.editText.getText().length() > 0;
    }

    @Override // app.launcher.EndIconDelegate
    public final int getContentDescriptionResId() {
        return R.string.clear_text_end_icon_content_description;
    }

    @Override // app.launcher.EndIconDelegate
    public final View.OnClickListener getOnClickListener() {
        return this.clickListener;
    }

    @Override // app.launcher.EndIconDelegate
    public final int getIconDrawableResId() {
        return R.drawable.mtrl_ic_cancel;
    }

    @Override // app.launcher.EndIconDelegate
    public final View.OnFocusChangeListener getFocusChangeListener() {
        return this.focusChangeListener;
    }

    @Override // app.launcher.EndIconDelegate
    public final void onEditTextChanged() {
        // Text changes are ignored while a pending check is set; in that state focus changes drive
        // the icon instead.
        if (this.delegateHost.pendingCheck != null) {
            return;
        }
        animateEndIcon(shouldShowEndIcon());
    }

    public final void animateEndIcon(boolean show) {
        // When the icon already is in the requested state, jump straight to the end of the animation.
        boolean jumpToEnd = this.delegateHost.isEndIconChecked() == show;
        // Trace: with show=true and the show set idle, the hide animator is cancelled and the show
        // set starts; with show=true while the set runs, nothing happens; with show=false, the
        // show set is cancelled and the hide animator starts.
        if (show && !this.showHideAnimator.isRunning()) {
            this.scaleOutAnimator.cancel();
            this.showHideAnimator.start();
            if (jumpToEnd) {
                this.showHideAnimator.end();
                return;
            }
            return;
        }
        if (show) {
            return;
        }
        this.showHideAnimator.cancel();
        this.scaleOutAnimator.start();
        if (jumpToEnd) {
            this.scaleOutAnimator.end();
        }
    }

    @Override // app.launcher.EndIconDelegate
    public final View.OnFocusChangeListener getEditTextFocusListener() {
        return this.focusChangeListener;
    }

    @Override // app.launcher.EndIconDelegate
    public final void setEditText(EditText editText) {
        // Visibility is set directly here, without animation, so the icon matches the new edit
        // text's state at once.
        this.editText = editText;
        this.inputLayout.setEndIconVisible(shouldShowEndIcon());
    }

    @Override // app.launcher.EndIconDelegate
    public final void setUpAnimators() {
        ValueAnimator valueAnimatorOfFloat = ValueAnimator.ofFloat(new float[]{0.8f, 1.0f});
        valueAnimatorOfFloat.setInterpolator(this.linearOutInterpolator);
        valueAnimatorOfFloat.setDuration(this.longDuration);
        valueAnimatorOfFloat.addUpdateListener(new ViewAnimatorUpdateListener(this, 1));
        ValueAnimator valueAnimatorOfFloat2 = ValueAnimator.ofFloat(new float[]{0.0f, 1.0f});
        valueAnimatorOfFloat2.setInterpolator(this.fastOutSlowInterpolator);
        valueAnimatorOfFloat2.setDuration(this.shortDuration);
        valueAnimatorOfFloat2.addUpdateListener(new ViewAnimatorUpdateListener(this, 0));
        AnimatorSet animatorSet = new AnimatorSet();
        this.showHideAnimator = animatorSet;
        animatorSet.playTogether(valueAnimatorOfFloat, valueAnimatorOfFloat2);
        this.showHideAnimator.addListener(new AnimatorStateListener(this, 0));
        // The hide animator reuses update listener tag 0, so it goes through the same update path
        // as the 0-to-1 animator, with the values running from 1 down to 0.
        ValueAnimator valueAnimatorOfFloat3 = ValueAnimator.ofFloat(new float[]{1.0f, 0.0f});
        valueAnimatorOfFloat3.setInterpolator(this.fastOutSlowInterpolator);
        valueAnimatorOfFloat3.setDuration(this.shortDuration);
        valueAnimatorOfFloat3.addUpdateListener(new ViewAnimatorUpdateListener(this, 0));
        this.scaleOutAnimator = valueAnimatorOfFloat3;
        valueAnimatorOfFloat3.addListener(new AnimatorStateListener(this, 1));
    }

    @Override // app.launcher.EndIconDelegate
    public final void postDelayedCheck() {
        View view = this.editText;
        // Without an attached edit text there is no view to post to, so the check is skipped.
        if (view != null) {
            view.post(new DelayedCheckRunnable(8, this));
        }
    }

    @Override // app.launcher.EndIconDelegate
    public final void onFocusChanged(boolean hasFocus) {
        // Focus changes animate only while a pending check is set, which is the reverse of the
        // gate in onEditTextChanged.
        if (this.delegateHost.pendingCheck == null) {
            return;
        }
        animateEndIcon(hasFocus);
    }
}
