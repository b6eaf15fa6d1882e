/*
 * Stateless singleton-style state whose instances all compare equal, share one fixed hash code and
 * print as "AnyconsVoting"; it passes 0 to the BaseState constructor.
 */
package app.launcher;

final public class AnyconsVotingState extends BaseState {
    final public static AnyconsVotingState INSTANCE = new AnyconsVotingState();

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // Any AnyconsVotingState counts as equal because the constructor is public, so more
        // objects than INSTANCE can exist.
        return other instanceof AnyconsVotingState;
    }

    @Override
    public final int hashCode() {
        return 2050178999;
    }

    @Override
    public final String toString() {
        return "AnyconsVoting";
    }

    public AnyconsVotingState() {
        super(0);
    }
}
