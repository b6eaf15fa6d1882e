package app.launcher;

/** The pro offer as a settings entry shows it: its title, the line under it, and the popup that takes it up. */
public final class ProOffer {
    public final CharSequence title;
    public final CharSequence summary;
    public final RewardGiftHandler.OfferPopup popup;

    public ProOffer(LauncherOptions options) {
        this.title = options.title;
        this.summary = options.description;
        this.popup = new RewardGiftHandler.OfferPopup(options);
    }
}
