package app.launcher;

/** Keeps the onboarding flags: bits that each stand for a step done or dismissed. */
public interface FlagStore {
    boolean setFlag(boolean set, long flag);
}
