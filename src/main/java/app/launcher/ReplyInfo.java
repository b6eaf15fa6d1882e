package app.launcher;

import android.app.Notification;
import android.app.RemoteInput;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The reply a notification takes: the action that carries it, its remote input and the canned
 * choices offered.
 */
public final class ReplyInfo {
    public final Notification.Action action;
    public final RemoteInput remoteInput;
    public final List choices;

    public ReplyInfo(Notification.Action action, RemoteInput remoteInput, List choices) {
        this.action = action;
        this.remoteInput = remoteInput;
        this.choices = choices;
    }

    /** The first action with a remote input, or null. */
    public static ReplyInfo find(Notification notification) {
        if (notification.actions == null) {
            return null;
        }
        for (Notification.Action action : notification.actions) {
            RemoteInput[] inputs = action.getRemoteInputs();
            if (inputs != null && inputs.length > 0) {
                CharSequence[] choices = inputs[0].getChoices();
                return new ReplyInfo(action, inputs[0], choices == null ? Collections.emptyList() : Arrays.asList(choices));
            }
        }
        return null;
    }
}
