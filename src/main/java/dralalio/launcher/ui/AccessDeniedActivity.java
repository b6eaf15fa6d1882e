package dralalio.launcher.ui;

import app.launcher.AccessDeniedCompanion;
import app.launcher.BaseActivity;

/**
 * The screen for a launcher that refuses access; it stays open even before the terms are
 * accepted. Nothing starts it and it shows nothing of its own: its button's handler (ClickHandler2
 * 0, asking the access bridge again) has no layout to stand in, and the bridge always refuses.
 */
public final class AccessDeniedActivity extends BaseActivity {
    public static final AccessDeniedCompanion Companion = new AccessDeniedCompanion();
}
