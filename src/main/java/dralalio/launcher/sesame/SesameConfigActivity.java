/*
 * Opens the home screen and closes itself at once when created, without showing any layout. It
 * reports no collection type, and asking it for a root view throws.
 */
package dralalio.launcher.sesame;

import android.os.Bundle;
import android.view.ViewGroup;

import app.launcher.BaseActivity;
import app.launcher.CollectionType;

public final class SesameConfigActivity extends BaseActivity {

    @Override
    public final ViewGroup getRootView() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final CollectionType getCollectionType() {
        return CollectionType.NONE;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Leave straight for the home screen; this activity shows nothing itself
        openHome();
        // Finishing right after opening home keeps this activity off the back stack.
        finish();
    }
}
