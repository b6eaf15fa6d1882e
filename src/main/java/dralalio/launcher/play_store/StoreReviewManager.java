package dralalio.launcher.play_store;

/**
 * The part that asks the user for a review in the Play Store. Nothing in the tree calls a member
 * of it, so it has none.
 */
public class StoreReviewManager {
}
