package app.launcher;

import android.view.View;

/**
 * Holds a purchase plan sheet's controller; a tap on one of the sheet's buttons (ClickHandler2 8:
 * the tertiary one) tells the controller's listener which button was picked.
 */
public final class PlanSheetHolder {
    public final Controller controller;

    public PlanSheetHolder(Controller controller) {
        this.controller = controller;
    }

    /** The plan sheet's controller: the listener told of the picked button. */
    public static final class Controller {
        public final ButtonListener listener;

        public Controller(ButtonListener listener) {
            this.listener = listener;
        }
    }

    /** Told which button of the plan sheet the user picked. */
    public interface ButtonListener {
        void onSelected(View button);
    }
}
