package dralalio.launcher.play_store;

/** Asks the user for a review in the Play Store. */
public class StoreReviewManager {
}
