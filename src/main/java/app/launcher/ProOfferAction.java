package app.launcher;

/** The pro entry of the settings root: a click shows the offer's popup over the entry's window. */
public final class ProOfferAction implements PrefEntry.Action {
    public final ProOffer offer;

    public ProOfferAction(ProOffer offer) {
        this.offer = offer;
    }

    @Override
    public boolean onPrefAction(PrefEntry pref, MapItemViewHolder holder) {
        offer.popup.show(holder.itemView);
        return true;
    }
}
