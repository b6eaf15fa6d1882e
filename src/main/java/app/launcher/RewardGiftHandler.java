package app.launcher;

public class RewardGiftHandler {
}
