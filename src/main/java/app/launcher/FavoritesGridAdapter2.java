package app.launcher;

/** The pro offer an options sheet shows in its pro row (a RewardGiftHandler). */
public interface FavoritesGridAdapter2 {
}
