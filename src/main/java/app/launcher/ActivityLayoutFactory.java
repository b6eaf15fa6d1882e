package app.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The factory that a BaseActivity installs on its LayoutInflater before AppCompat would: it
 * creates the views through the activity's AppCompat delegate, so AppCompat's widgets still
 * replace the framework ones.
 */
public final class ActivityLayoutFactory implements LayoutInflater.Factory2 {
    public static final Companion Companion = new Companion();
    public final AppCompatActivity activity;

    public ActivityLayoutFactory(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        return this.activity.getDelegate().createView(parent, name, context, attrs);
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return onCreateView(null, name, context, attrs);
    }

    public static final class Companion {
    }
}
