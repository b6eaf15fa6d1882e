package b;

import android.app.Activity;

/** The home screen's floating action button: its activity, the view model it follows and its hint popup. */
public final class HomeFabController {
    public final Activity activity;
    public final Object viewModel;
    public final Object hintPopup;

    public HomeFabController(Activity activity, Object viewModel, Object hintPopup) {
        this.activity = activity;
        this.viewModel = viewModel;
        this.hintPopup = hintPopup;
    }
}
