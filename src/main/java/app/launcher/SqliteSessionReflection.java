package app.launcher;

import kotlin.Lazy;
import kotlin.LazyKt;

/** The hidden SQLite session methods, looked up by reflection once, when first needed. */
public final class SqliteSessionReflection {
    /** SQLiteDatabase.getThreadSession(), or null when it is not accessible. */
    public static final Lazy threadSessionMethod = LazyKt.lazy(new SerializerProvider(1));

    private SqliteSessionReflection() {
    }
}
