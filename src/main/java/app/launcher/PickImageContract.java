package app.launcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.activity.result.contract.ActivityResultContract;

/**
 * Opens the system photo picker (Android 13 and up) or the document picker for a LaunchRequest,
 * offering the request's media type (PickerMode: images); the result is the picked item's uri, or
 * null when nothing was picked.
 */
public final class PickImageContract extends ActivityResultContract<LaunchRequest, Uri> {
    @Override
    public Intent createIntent(Context context, LaunchRequest input) {
        String mimeType = input.mode instanceof PickerMode ? ((PickerMode) input.mode).mimeType : DefaultMode.INSTANCE.mimeType;
        if (Build.VERSION.SDK_INT >= 33) {
            return new Intent(MediaStore.ACTION_PICK_IMAGES).setType(mimeType);
        }
        return new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType(mimeType);
    }

    @Override
    public Uri parseResult(int resultCode, Intent intent) {
        return resultCode == Activity.RESULT_OK && intent != null ? intent.getData() : null;
    }
}
