package app.launcher;

import android.view.accessibility.AccessibilityNodeProvider;

/** The platform node provider that hands a host's virtual views to accessibility services. */
public class AccessibilityDelegateBase extends AccessibilityNodeProvider {
    public final AccessibilityHost host;

    public AccessibilityDelegateBase(AccessibilityHost host) {
        this.host = host;
    }
}
