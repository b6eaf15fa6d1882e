package app.launcher;

import android.os.Bundle;
import android.os.Parcelable;

import java.util.ArrayList;

/** Turns the "android.messages" bundles of a notification into its messages, oldest first. */
public final class ParcelableListConverter {
    public static ArrayList<MessagingStyleMessage> toList(Parcelable[] parcelables) {
        ArrayList<MessagingStyleMessage> messages = new ArrayList<>(parcelables.length);
        for (Parcelable parcelable : parcelables) {
            if (parcelable instanceof Bundle) {
                MessagingStyleMessage message = MessagingStyleMessage.Companion.fromBundle((Bundle) parcelable);
                if (message != null) {
                    messages.add(message);
                }
            }
        }
        return messages;
    }
}
