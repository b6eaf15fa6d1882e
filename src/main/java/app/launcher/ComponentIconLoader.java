package app.launcher;

import android.content.ComponentName;

/**
 * Loads the icon of one launcher activity (MessagingAppTask 28): the activity of {@code component}
 * for the current user of {@code userHandles} (a UserHandleWrapper), found through
 * {@code userEnumerator} (a UserEnumerator) and drawn at {@code iconSizeManager}'s icon density (an
 * IconSizeManager).
 */
public final class ComponentIconLoader {
    public final ComponentName component;
    public final Object userHandles;
    public final Object userEnumerator;
    public final Object iconSizeManager;

    public ComponentIconLoader(ComponentName component, Object userHandles, Object userEnumerator, Object iconSizeManager) {
        this.component = component;
        this.userHandles = userHandles;
        this.userEnumerator = userEnumerator;
        this.iconSizeManager = iconSizeManager;
    }
}
