package app.launcher;

import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher's side of the at-a-glance connection: commands go to the at-a-glance service's
 * Messenger as Messages (what = the command's code; a configuration travels as its style uuid under
 * "style_uuid"). Commands sent before the service is connected wait and go out on connection.
 */
public final class AtAGlanceClient {
    public static final String KEY_STYLE_UUID = "style_uuid";

    private final List<ClientCommand> pending = new ArrayList<>();
    private Messenger service;

    /** The service's Messenger once it is bound, or null when it is disconnected. */
    public final synchronized void setService(Messenger service) {
        this.service = service;
        if (service != null) {
            List<ClientCommand> waiting = new ArrayList<>(pending);
            pending.clear();
            for (ClientCommand command : waiting) {
                send(command);
            }
        }
    }

    public final synchronized void send(ClientCommand command) {
        Messenger target = service;
        if (target == null) {
            pending.add(command);
            return;
        }
        Message message = Message.obtain(null, command.what);
        if (command.payload instanceof AtAGlanceConfiguration) {
            Bundle data = new Bundle();
            data.putString(KEY_STYLE_UUID, ((AtAGlanceConfiguration) command.payload).styleUuid);
            message.setData(data);
        }
        try {
            target.send(message);
        } catch (RemoteException e) {
            // The service has gone: the command waits for the next connection.
            service = null;
            pending.add(command);
        }
    }
}
