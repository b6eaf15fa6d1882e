package dralalio.launcher.ui;

import app.launcher.AccessDeniedCompanion;
import app.launcher.BaseActivity;

/**
 * The screen shown when the launcher refuses access; it stays open even before the terms are
 * accepted, and its button asks the access bridge again.
 */
public final class AccessDeniedActivity extends BaseActivity {
    public static final AccessDeniedCompanion Companion = new AccessDeniedCompanion();
}
