/*
 * Keeps the settings for a SQLite open helper but builds the real FrameworkDatabaseHelper through
 * a Lazy, so nothing is created until getWritableDatabase asks for it. close and
 * setWriteAheadLoggingEnabled check isInitialized first, which keeps them from forcing creation.
 */
package app.launcher;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class LazySqliteHelper implements QueueSearchMatcher {
    public boolean writeAheadLoggingEnabled;
    public final Context context;
    public final String databaseName;
    public final SupportSQLiteOpenHelper.Callback callback;
    public final boolean inMemory;
    public final boolean lazyHelper;
    /**
     * Holds the FrameworkDatabaseHelper; getValue creates it on the first call and returns the
     * same instance afterwards.
     */
    public final Lazy lazyOpenHelper;

    public LazySqliteHelper(Context context, String str, SupportSQLiteOpenHelper.Callback openCallback, boolean z, boolean z2) {
        this.context = context;
        this.databaseName = str;
        this.callback = openCallback;
        this.inMemory = z;
        this.lazyHelper = z2;
        // The underlying helper is only created on first use.
        this.lazyOpenHelper = LazyKt.lazy(new ServiceProvider(19, this));
    }

    @Override // app.launcher.QueueSearchMatcher
    public final void close() {
        // Only touch the helper if it has already been created.
        if (this.lazyOpenHelper.isInitialized()) {
            ((FrameworkDatabaseHelper) this.lazyOpenHelper.getValue()).close();
        }
    }

    @Override // app.launcher.QueueSearchMatcher
    public final String getDatabaseName() {
        return this.databaseName;
    }

    @Override // app.launcher.QueueSearchMatcher
    public final SqlDatabase getWritableDatabase() {
        // Reading the lazy value here is what creates the helper on the first call.
        return ((FrameworkDatabaseHelper) this.lazyOpenHelper.getValue()).getDatabase(true);
    }

    @Override // app.launcher.QueueSearchMatcher
    public final void setWriteAheadLoggingEnabled(boolean z) {
        if (this.lazyOpenHelper.isInitialized()) {
            ((FrameworkDatabaseHelper) this.lazyOpenHelper.getValue()).setWriteAheadLoggingEnabled(z);
        }
        // Stored even when no helper exists yet, so the latest setting is kept.
        this.writeAheadLoggingEnabled = z;
    }
}
