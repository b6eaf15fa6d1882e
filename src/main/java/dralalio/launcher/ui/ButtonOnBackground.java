package dralalio.launcher.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.button.MaterialButton;

/** A Material button drawn over a coloured background, whose fill, text and outline are set in code. */
public class ButtonOnBackground extends MaterialButton {
    public ButtonOnBackground(Context context) {
        super(context);
    }

    public ButtonOnBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ButtonOnBackground(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
