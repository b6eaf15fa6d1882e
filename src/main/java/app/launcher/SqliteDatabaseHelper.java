/*
 * Runs session blocks against the database of a helper held in a ValueHolder, and closes that
 * helper on close.
 */
package app.launcher;

import java.io.IOException;
import kotlin.coroutines.Continuation;

public final class SqliteDatabaseHelper implements DatabaseSession {
    public final ValueHolder database;

    public SqliteDatabaseHelper(ValueHolder val) {
        this.database = val;
    }

    @Override
    public final Object execute(boolean writable, SessionBlock block, Continuation continuation) {
        DatabaseHelper helper = (DatabaseHelper) database.value;
        // Each call wraps the writable database in a new connection and returns the block's result
        // unchanged, including a suspension marker.
        return block.run(new ThemeSyncer(new SqliteConnection(helper.getWritableDatabase())), continuation);
    }

    @Override
    public final void close() throws IOException {
        DatabaseHelper helper = (DatabaseHelper) this.database.value;
        helper.close();
    }
}
