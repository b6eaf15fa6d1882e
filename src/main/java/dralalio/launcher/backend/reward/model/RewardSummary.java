package dralalio.launcher.backend.reward.model;

/** The gift an invitation grants: its invitation code and the reward it names (such as "3 months"). */
public final class RewardSummary {
    public final String code;
    public final String reward;

    public RewardSummary(String code, String reward) {
        this.code = code;
        this.reward = reward;
    }
}
