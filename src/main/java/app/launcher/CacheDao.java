package app.launcher;

public class CacheDao {
}
