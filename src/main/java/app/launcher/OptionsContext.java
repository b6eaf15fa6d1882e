package app.launcher;

/** Where an item's options sheet is shown (its host, as the sheet's rows read it). */
public interface OptionsContext extends StateHost {
}
