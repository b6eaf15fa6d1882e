package b;

/** Holds the handler of a reward gift, which starts the gift flow. */
public final class RewardHolder {
    public final Object handler;

    public RewardHolder(Object handler) {
        this.handler = handler;
    }
}
