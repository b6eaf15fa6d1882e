package app.launcher;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/** Reads the ids of all App rows on a connection, in row order. */
public final class QueryLambda implements Function1 {
    public final int kind;

    public QueryLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object connection) {
        DbStatement statement = ((Database2) connection).query("SELECT id FROM App");
        try {
            ArrayList<Integer> ids = new ArrayList<>();
            while (statement.step()) {
                ids.add((int) statement.getLong(0));
            }
            return ids;
        } finally {
            statement.close();
        }
    }
}
