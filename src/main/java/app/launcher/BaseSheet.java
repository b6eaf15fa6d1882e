package app.launcher;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

/** A purchase sheet: its view, inflated from its layout into the environment's container. */
public abstract class BaseSheet {
    public final Environment environment;
    public final PurchaseComponent component;
    public final Context context;
    public final Resources resources;
    public final View rootView;

    public BaseSheet(Environment environment, PurchaseComponent component, int layoutRes) {
        this.environment = environment;
        this.component = component;
        this.context = environment.context;
        this.resources = context.getResources();
        this.rootView = LayoutInflater.from(context).inflate(layoutRes, environment.container, false);
    }

    /** The button that picks the plan. */
    public abstract TextView getPlanButton();

    /** Writes the lines under the plans: account, help and restore links. */
    public abstract void updateInfoText();
}
