/*
 * Accessibility delegate bound to a host whose extra-data hook adds nothing to the node info.
 */
package app.launcher;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

public final class AccessibilityNodeDelegate extends AccessibilityDelegateBase {
    public AccessibilityNodeDelegate(AccessibilityHost host) {
        super(host);
    }

    @Override
    public final void addExtraDataToAccessibilityNodeInfo(int i, AccessibilityNodeInfo info,
            String extraDataKey, Bundle arguments) {
        // Only touches host, so a null host throws NullPointerException; info stays unchanged.
        this.host.getClass();
    }
}
