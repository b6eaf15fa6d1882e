package app.launcher;

import android.view.View;

import androidx.fragment.app.Fragment;

/** A button's click; mode 4 closes the screen of the fragment given as target. */
public final class ButtonClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public ButtonClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        if (mode == 4) {
            ((Fragment) target).requireActivity().onBackPressed();
        }
    }
}
