package app.launcher;

import android.content.ContentUris;
import android.content.Intent;
import android.net.Uri;
import android.provider.CalendarContract;

/** Builds the intent that opens the calendar app at the current time. */
public final class CalendarIntent {

    private CalendarIntent() {
    }

    public static Intent create() {
        Uri.Builder builder = CalendarContract.CONTENT_URI.buildUpon().appendPath("time");
        ContentUris.appendId(builder, System.currentTimeMillis());
        return new Intent(Intent.ACTION_VIEW, builder.build());
    }
}
