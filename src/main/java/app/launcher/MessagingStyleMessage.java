package app.launcher;

import android.os.Bundle;

/** One message of a messaging-style notification, read from its bundle in the extras. */
public final class MessagingStyleMessage {
    public static final Companion Companion = new Companion();

    public final CharSequence text;
    public final long time;
    public final PersonInfo sender;

    public MessagingStyleMessage(CharSequence text, long time, PersonInfo sender) {
        this.text = text;
        this.time = time;
        this.sender = sender;
    }

    public static final class Companion {
        /** The message that bundle holds; null when it has no text or no time. */
        public MessagingStyleMessage fromBundle(Bundle bundle) {
            if (!bundle.containsKey("text") || !bundle.containsKey("time")) {
                return null;
            }
            android.app.Person person = bundle.getParcelable("sender_person");
            CharSequence name = person != null ? person.getName() : bundle.getCharSequence("sender");
            return new MessagingStyleMessage(bundle.getCharSequence("text"), bundle.getLong("time"),
                    name != null ? new PersonInfo(name) : null);
        }
    }
}
