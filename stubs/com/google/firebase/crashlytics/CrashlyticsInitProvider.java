// Stand-in for the crash reporter's start (Firebase Crashlytics, outside code that this build doesn't
// have): at process start, before the app's startup initializers, it registers the crash reporter
// component that app.launcher.FirebaseCrashlytics.getInstance() looks up. Nothing is sent anywhere.
package com.google.firebase.crashlytics;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import app.launcher.AppComponents;
import app.launcher.CollectionGate;
import app.launcher.CrashCore;
import app.launcher.FirebaseCrashlytics;

public final class CrashlyticsInitProvider extends ContentProvider {
    @Override
    public boolean onCreate() {
        CollectionGate gate = new CollectionGate(getContext().getSharedPreferences("com.google.firebase.crashlytics", 0));
        AppComponents.getDefault().put(FirebaseCrashlytics.class, new FirebaseCrashlytics(new CrashCore(gate)));
        return false;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
