package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

/** Finds the packages whose activities handle an intent, for the default-app categories. */
public final class ResolverHelper {
    public final Context context;

    public ResolverHelper(Context context) {
        this.context = context;
    }

    /** The distinct packages of the activities that handle the intent. */
    public final ArrayList<String> resolveActivities(Intent intent) {
        ArrayList<String> packages = new ArrayList<>();
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(intent, 0)) {
            String packageName = info.activityInfo != null ? info.activityInfo.packageName : null;
            if (packageName != null && !packages.contains(packageName)) {
                packages.add(packageName);
            }
        }
        return packages;
    }

    /** A main intent of the given category, such as an app's gallery or calendar. */
    public static Intent qualifiedIntent(String category) {
        return new Intent(Intent.ACTION_MAIN).addCategory(category);
    }

    /** Puts the packages under the flag; a flag with no package gets no entry. */
    public static void putEntry(Map map, long flag, Collection packages) {
        if (!packages.isEmpty()) {
            map.put(flag, packages);
        }
    }
}
