package b;

import android.view.View;
import android.widget.PopupWindow;

/** A popup that shows a hint over the home screen until dismissed. */
public class HintPopup extends PopupWindow {
    public HintPopup(View content) {
        super(content, -2, -2, false);
    }
}
