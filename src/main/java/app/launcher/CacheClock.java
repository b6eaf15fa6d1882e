package app.launcher;

/** The time a cache measures its entries' age by. */
public interface CacheClock {
    CacheClock SYSTEM = System::currentTimeMillis;

    long now();
}
