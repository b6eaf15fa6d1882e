/*
 * Finds numbered apps database files in the context's cache directory and keeps the shared
 * IoScheduler instance as its database.
 */
package app.launcher;

import android.content.Context;

import java.io.File;
import java.util.regex.Pattern;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class AppsDatabaseManager implements AppCacheStore {
   public static final AppsDatabaseManagerCompanion Companion = new AppsDatabaseManagerCompanion();
   /**
    * Matches names such as apps_42.cdb, with the digits in group 1, so a file's number can be read
    * back from its name.
    */
   public static final Pattern appsDbPattern = Pattern.compile("apps_(\\d+)\\.cdb");
   public final Context context;
   public final IoScheduler database;

   public AppsDatabaseManager(Context context) {
      this.context = context;
      CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
      this.database = IoScheduler.INSTANCE;
   }

   // Cache file holding the apps database with the given number
   public static final File cacheFile(AppsDatabaseManager manager, int id) {
      // Static, so it takes the manager explicitly; the file sits directly in the context's cache
      // directory.
      return new File(manager.context.getCacheDir(), HashUtil.concatWithInt("apps_", id, ".cdb"));
   }
}
