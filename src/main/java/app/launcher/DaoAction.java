package app.launcher;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * An item DAO's write that runs on a connection (DbRunner.perform's block); kind picks which.
 * Kind 12 writes each given item's flags to its App row.
 */
public final class DaoAction implements Function1<SQLiteConnection, Object> {
    public final int kind;
    public final Object dao;
    public final Object argument;

    public DaoAction(int kind, Object dao, Object argument) {
        this.kind = kind;
        this.dao = dao;
        this.argument = argument;
    }

    @Override
    public final Object invoke(SQLiteConnection connection) {
        switch (kind) {
            case 12: {
                SQLiteStatement statement = connection.prepare(DaoTask.UPDATE_FLAGS);
                try {
                    for (Object element : (Collection<?>) argument) {
                        DaoTask.writeFlags(statement, (ItemEntity) element);
                        statement.reset();
                    }
                } finally {
                    statement.close();
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalArgumentException("No DAO action " + kind);
        }
    }
}
